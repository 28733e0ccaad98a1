/*
 * Composable lambda that calls NoGuideBadge again with a captured enabled flag and the Composer it
 * is given.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import results.NoValue;

public final class LiveTvBooleanComposable implements callbacks.ComposableContent {
   public final boolean enabled;
   public final int changedFlags;

   public LiveTvBooleanComposable(boolean enabled, int changedFlags) {
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Sets the lowest bit of the stored flags, which Compose reads as forcing recomposition,
      // before passing them to NoGuideBadge.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      LiveTvScreenComposablesKt.NoGuideBadge(this.enabled, composer, updatedFlags);
      return NoValue.INSTANCE;
   }
}
