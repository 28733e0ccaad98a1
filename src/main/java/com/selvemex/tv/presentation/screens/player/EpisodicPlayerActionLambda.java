/*
 * Zero-argument callback that forwards to an EpisodicPlayerViewModel, with kind choosing the
 * action.
 */
package com.selvemex.tv.presentation.screens.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EpisodicPlayerActionLambda implements Function0 {
    public final int kind;
    public final EpisodicPlayerViewModel viewModel;

    public EpisodicPlayerActionLambda(EpisodicPlayerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.togglePlayPause();
                break;
            case 1:
                // Every kind but 0 returns the dispatch method's own result, so only kind 0 is
                // sure to yield Unit.
                return EpisodicPlayerViewModel.dispatchSecondaryAction(this.viewModel);
            default:
                return EpisodicPlayerViewModel.dispatchTertiaryAction(this.viewModel);
        }
        return Unit.INSTANCE;
    }
}
