/*
 * Handles a back press on the player by closing the innermost open layer first, and by leaving the
 * player when nothing else is open. invoke reads the current values of the shared Compose state
 * holders on each press, so the order of its checks sets the priority: ended playback, then the
 * channel sidebar, the audio, quality and subtitle selectors, the info panel, the menu, and
 * finally the extra panel or exit.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import functions.ClickAction;
import lang.Unit;

public final class BackPressHandler implements ClickAction {
    public final State overlayState;
    public final ClickAction onBack;
    public final State channelSidebarOpen;
    public final State audioSelectorOpen;
    public final State qualitySelectorOpen;
    public final State subtitleSelectorOpen;
    public final MutableState<Boolean> infoOpen;
    public final MutableState<Boolean> menuOpen;
    public final MutableState<Boolean> extraOpen;
    public final boolean canExitPlayer;
    public final PlayerViewModel viewModel;

    public BackPressHandler(final ClickAction onBack, final PlayerViewModel viewModel, final boolean canExitPlayer, final State overlayState, final State channelSidebarOpen, final State audioSelectorOpen, final State qualitySelectorOpen, final State subtitleSelectorOpen, final MutableState<Boolean> infoOpen, final MutableState<Boolean> menuOpen, final MutableState<Boolean> extraOpen) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.canExitPlayer = canExitPlayer;
        this.overlayState = overlayState;
        this.channelSidebarOpen = channelSidebarOpen;
        this.audioSelectorOpen = audioSelectorOpen;
        this.qualitySelectorOpen = qualitySelectorOpen;
        this.subtitleSelectorOpen = subtitleSelectorOpen;
        this.infoOpen = infoOpen;
        this.menuOpen = menuOpen;
        this.extraOpen = extraOpen;
    }

    @Override
    public final Object invoke() {
        // Once playback has ended, back leaves at once, even if a sidebar or selector is still
        // open.
        if (((PlayerUiState)this.overlayState.getValue()).isPlaybackEnded()) {
            this.onBack.invoke();
        }
        else if (((Boolean)this.channelSidebarOpen.getValue())) {
            this.viewModel.hideChannelSidebar();
        }
        else if (((Boolean)this.audioSelectorOpen.getValue())) {
            this.viewModel.hideAudioSelector();
        }
        else if (((Boolean)this.qualitySelectorOpen.getValue())) {
            this.viewModel.hideQualitySelector();
        }
        else if (((Boolean)this.subtitleSelectorOpen.getValue())) {
            this.viewModel.hideSubtitleSelector();
        }
        else if (((Boolean)this.infoOpen.getValue())) {
            this.infoOpen.setValue(false);
        }
        else if (((Boolean)this.menuOpen.getValue())) {
            this.menuOpen.setValue(false);
        }
        else if (this.canExitPlayer && !((Boolean)this.extraOpen.getValue())) {
            this.onBack.invoke();
        }
        else if (((Boolean)this.extraOpen.getValue())) {
            this.extraOpen.setValue(false);
        }
        else {
            this.onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
