/*
 * Callback for the audio and subtitle options. Kind selects one of three actions: toggle the audio
 * selector, reset the audio track, or disable subtitles. Each action then passes true to
 * EpisodicPlayerScreenKt.setFlag along with the shared controlsFlag.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerOptionsAction implements Function0 {
    public final int kind;
    public final EpisodicPlayerViewModel viewModel;
    /**
     * The same MutableState is handed to setFlag in every branch.
     */
    public final MutableState controlsFlag;

    public PlayerOptionsAction(EpisodicPlayerViewModel viewModel, MutableState controlsFlag, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.controlsFlag = controlsFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.toggleAudioSelector();
                EpisodicPlayerScreenKt.setFlag(this.controlsFlag, true);
                break;
            case 1:
                this.viewModel.resetAudioTrack();
                EpisodicPlayerScreenKt.setFlag(this.controlsFlag, true);
                break;
            // Any kind other than 0 or 1 disables subtitles.
            default:
                this.viewModel.disableSubtitles();
                EpisodicPlayerScreenKt.setFlag(this.controlsFlag, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
