/*
 * Composable lambda that captures a stream, its selection state, a DrmHelper, a volume and a
 * modifier. On each invoke it calls LiveTvScreenComposablesKt.PreviewPlayer with these values and
 * the given Composer. The caller's changed argument is unboxed and ignored. The stored
 * changedFlags, with the lowest bit set by updateChangedFlags so the call recomposes, are passed
 * instead.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.domain.model.ContentStream;
import com.selvemex.tv.presentation.player.DrmHelper;

import results.NoValue;

public final class LiveTvStreamComposable implements callbacks.ComposableContent {
   public final ContentStream stream;
   public final boolean isSelected;
   public final DrmHelper playerState;
   /**
    * Forwarded as given, with no range check here.
    */
   public final float volume;
   public final Modifier modifier;
   public final int changedFlags;

   public LiveTvStreamComposable(ContentStream stream, boolean isSelected, DrmHelper playerState, float volume, Modifier modifier, int changedFlags) {
      this.stream = stream;
      this.isSelected = isSelected;
      this.playerState = playerState;
      this.volume = volume;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ContentStream stream = this.stream;
      boolean isSelected = this.isSelected;
      DrmHelper playerState = this.playerState;
      float volume = this.volume;
      Modifier modifier = this.modifier;
      LiveTvScreenComposablesKt.PreviewPlayer(stream, isSelected, playerState, volume, modifier, composer, updatedFlags);
      return NoValue.INSTANCE;
   }
}
