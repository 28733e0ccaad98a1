/*
 * Callbacks for the rewind and fast-forward buttons. Each one reads the current position from
 * uiState and offsets it by 10000. It combines that value with 0 or the duration through a b_2
 * helper and passes the result to seekTo. It then passes true to EpisodicPlayerScreenKt.setFlag
 * with the shared controlsFlag.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekButtonAction implements Function0 {
    public final int kind;
    public final EpisodicPlayerViewModel viewModel;
    public final State uiState;
    public final MutableState controlsFlag;

    public SeekButtonAction(EpisodicPlayerViewModel viewModel, State uiState, MutableState controlsFlag, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.controlsFlag = controlsFlag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Back 10 seconds, not before the start
                this.viewModel.seekTo(android.support.v4.media.session.b_2.g(((EpisodicPlayerUiState) this.uiState.getValue()).currentPosition - 10000, 0L));
                EpisodicPlayerScreenKt.setFlag(this.controlsFlag, true);
                break;
            default:
                // Forward 10 seconds, not past the duration
                this.viewModel.seekTo(android.support.v4.media.session.b_2.i(((EpisodicPlayerUiState) this.uiState.getValue()).currentPosition + 10000, ((EpisodicPlayerUiState) this.uiState.getValue()).duration));
                EpisodicPlayerScreenKt.setFlag(this.controlsFlag, true);
                break;
        }
        return Unit.INSTANCE;
    }
}
