/*
 * Closes or resets one player panel through the view model, with actionId choosing which. Ids 7, 8
 * and 9, and any id without its own case, hand off to the view model's static run helpers and
 * return their result instead of Unit.
 */
package com.selvemex.tv.presentation.screens.player;

import functions.ClickAction;
import lang.Unit;

public final class PlayerHideAction implements ClickAction {
    public final int actionId;
    public final PlayerViewModel viewModel;

    public PlayerHideAction(final PlayerViewModel viewModel, final int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final PlayerViewModel viewModel = this.viewModel;
        switch (this.actionId) {
            // Ids 0 and 1 both only hide the channel sidebar.
            case 0: {
                viewModel.hideChannelSidebar();
                return Unit.INSTANCE;
            }
            case 1: {
                viewModel.hideChannelSidebar();
                return Unit.INSTANCE;
            }
            case 2: {
                // Reset runs before hide, so the track is reset before the selector closes; id 5
                // does the same for video quality.
                viewModel.resetAudioTrack();
                viewModel.hideAudioSelector();
                return Unit.INSTANCE;
            }
            case 3: {
                viewModel.hideAudioSelector();
                return Unit.INSTANCE;
            }
            case 4: {
                viewModel.hideSubtitleSelector();
                return Unit.INSTANCE;
            }
            case 5: {
                viewModel.resetVideoQuality();
                viewModel.hideQualitySelector();
                return Unit.INSTANCE;
            }
            case 6: {
                viewModel.hideQualitySelector();
                return Unit.INSTANCE;
            }
            case 7: {
                return PlayerViewModel.runDeferredAction(viewModel);
            }
            case 8: {
                return PlayerViewModel.runDelayedAction(viewModel);
            }
            case 9: {
                return PlayerViewModel.runPendingAction(viewModel);
            }
            // Every id outside 0 to 9, including negative ones, falls through to runQueuedAction.
            default: {
                return PlayerViewModel.runQueuedAction(viewModel);
            }
        }
    }
}
