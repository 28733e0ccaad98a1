/*
 * Adapts one of three AdvancedPlayerViewModel handlers to a single-argument Kotlin function. The
 * integer tag fixed at construction chooses which handler each invoke call reaches and how its
 * argument is cast.
 */
package com.selvemex.tv.presentation.player;

import kotlin.jvm.functions.Function1;

public final class AdvancedPlayerCallback implements Function1 {
    public final int $callbackTag;
    public final AdvancedPlayerViewModel viewModel;

    public AdvancedPlayerCallback(AdvancedPlayerViewModel advancedPlayerViewModel, int i) {
        this.$callbackTag = i;
        this.viewModel = advancedPlayerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$callbackTag) {
            case 0:
                return AdvancedPlayerViewModel.reportPlayerError$lambda$7(this.viewModel, (Exception) obj);
            case 1:
                return AdvancedPlayerViewModel.updatePlaybackPosition$lambda$5(this.viewModel, ((Long) obj).longValue());
            default:
                // Every tag other than 0 and 1 lands here, so for those tags the argument must be
                // a non-null Boolean.
                return AdvancedPlayerViewModel.updatePlayingState$lambda$2(this.viewModel, ((Boolean) obj).booleanValue());
        }
    }
}
