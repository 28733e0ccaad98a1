/*
 * Runs one player control chosen by actionId. Whatever the control, it also sets the
 * selectorVisible flag and bumps refreshCounter. Every branch takes the same three steps: call one
 * view-model method, set the flag through PlayerScreenKt.setTrackerFlag, then increment the
 * counter.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import functions.ClickAction;
import lang.Unit;

public final class PlayerControlAction implements ClickAction {
    /**
     * Fixed at construction: ids 0 and 3 toggle the audio selector, 2 and 4 toggle the quality
     * selector, 6 toggles the subtitle selector, 1 resets the audio track, and 5 or any unlisted
     * id toggles play/pause.
     */
    public final int actionId;
    public final PlayerViewModel viewModel;
    public final MutableState selectorVisible;
    /**
     * Incremented on every press, so its value changes each time, even when the same control is
     * pressed twice in a row.
     */
    public final MutableIntState refreshCounter;

    public PlayerControlAction(final PlayerViewModel viewModel, final MutableState selectorVisible, final MutableIntState refreshCounter, final int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.selectorVisible = selectorVisible;
        this.refreshCounter = refreshCounter;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Any id without its own case, for example 7 or -1, behaves like 5 and toggles
            // play/pause.
            default: {
                final PlayerViewModel viewModel = this.viewModel;
                viewModel.togglePlayPause();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter = this.refreshCounter;
                // Read then write, so the counter goes up by exactly one per press, for example
                // from 3 to 4; int addition wraps it to a negative value only after
                // Integer.MAX_VALUE presses.
                refreshCounter.setIntValue(refreshCounter.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 6: {
                final PlayerViewModel viewModel2 = this.viewModel;
                viewModel2.toggleSubtitleSelector();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter2 = this.refreshCounter;
                refreshCounter2.setIntValue(refreshCounter2.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 5: {
                final PlayerViewModel viewModel3 = this.viewModel;
                viewModel3.togglePlayPause();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter3 = this.refreshCounter;
                refreshCounter3.setIntValue(refreshCounter3.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 4: {
                final PlayerViewModel viewModel4 = this.viewModel;
                viewModel4.toggleQualitySelector();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter4 = this.refreshCounter;
                refreshCounter4.setIntValue(refreshCounter4.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 3: {
                final PlayerViewModel viewModel5 = this.viewModel;
                viewModel5.toggleAudioSelector();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter5 = this.refreshCounter;
                refreshCounter5.setIntValue(refreshCounter5.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 2: {
                final PlayerViewModel viewModel6 = this.viewModel;
                viewModel6.toggleQualitySelector();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter6 = this.refreshCounter;
                refreshCounter6.setIntValue(refreshCounter6.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            // The only branch that does not toggle anything: it resets the audio track, and still
            // sets the flag and bumps the counter like the others.
            case 1: {
                final PlayerViewModel viewModel7 = this.viewModel;
                viewModel7.resetAudioTrack();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter7 = this.refreshCounter;
                refreshCounter7.setIntValue(refreshCounter7.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 0: {
                final PlayerViewModel viewModel8 = this.viewModel;
                viewModel8.toggleAudioSelector();
                PlayerScreenKt.setTrackerFlag(this.selectorVisible, true);
                final MutableIntState refreshCounter8 = this.refreshCounter;
                refreshCounter8.setIntValue(refreshCounter8.getIntValue() + 1);
                return Unit.INSTANCE;
            }
        }
    }
}
