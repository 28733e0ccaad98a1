/*
 * Captures the arguments of one of two composable calls so that the call can run again with a
 * Composer. The ExoPlayer constructor sets kind 0, which calls LiveTVScreenKt.DebugOverlay. The
 * ButtonColors constructor sets kind 1, which calls AccountDialogKt.FlatButton. The two calls
 * share fields, so colors and field2 hold different types depending on kind, and the two flag
 * fields swap roles.
 */
package com.selvemex.tv.presentation.screens.livetv;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.media3.exoplayer.ExoPlayer;

import results.NoValue;
import settings.components.AccountDialogKt;

public final class LiveTvComposableLambda implements callbacks.ComposableContent {
   public final int kind;
   /**
    * Holds the ExoPlayer for kind 0 and the ButtonColors for kind 1. Each branch casts it to the
    * type that matches its kind.
    */
   public final Object colors;
   /**
    * For kind 0, this is the value whose lowest bit is forced before it is passed last to
    * DebugOverlay. For kind 1, it is the trailing flags argument of FlatButton.
    */
   public final int changedFlags1;
   /**
    * For kind 0, this is passed as DebugOverlay's third argument. For kind 1, it is the value
    * whose lowest bit is forced before it becomes FlatButton's first flags argument.
    */
   public final int changedFlags;
   public final boolean enabled;
   public final long color;
   public final boolean selected;

   /**
    * Holds the optional Long for kind 0 and the ImageVector icon for kind 1.
    */
   public final Object field2;
   public final callbacks.ClickAction onClick;
   public final Modifier modifier;
   public final String label;

   public LiveTvComposableLambda(callbacks.ClickAction onClick, Modifier modifier, boolean enabled, ButtonColors colors, ImageVector icon, String label, long color, boolean selected, int changedFlags, int changedFlags1) {
      this.kind = 1;
      this.colors = colors;
      this.onClick = onClick;
      this.modifier = modifier;
      this.enabled = enabled;
      this.field2 = icon;
      this.label = label;
      this.color = color;
      this.selected = selected;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      // The caller's changed value is unboxed but not used.
      changed.intValue();
      callbacks.ClickAction onClick;
      Modifier modifier;
      boolean enabled;
      boolean selected;
      long color;
      int flags;
      int updatedFlags;
      switch(this.kind) {
      case 0:
         flags = this.changedFlags1;
         // Setting the lowest bit makes Compose force this call to recompose. The other branch
         // does the same with changedFlags.
         updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
         ExoPlayer player = (ExoPlayer)this.colors;
         selected = this.selected;
         flags = this.changedFlags;
         enabled = this.enabled;
         Long optionalValue = (Long)this.field2;
         color = this.color;
         onClick = this.onClick;
         modifier = this.modifier;
         LiveTVScreenKt.DebugOverlay(player, this.label, flags, enabled, selected, optionalValue, color, onClick, modifier, composer, updatedFlags);
         return NoValue.INSTANCE;
      default:
         flags = this.changedFlags;
         updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
         selected = this.selected;
         flags = this.changedFlags1;
         modifier = this.modifier;
         enabled = this.enabled;
         Object buttonColors = this.colors;
         ImageVector icon = (ImageVector)this.field2;
         color = this.color;
         onClick = this.onClick;
         AccountDialogKt.FlatButton(onClick, modifier, enabled, (ButtonColors)buttonColors, icon, this.label, color, selected, composer, updatedFlags, flags);
         return NoValue.INSTANCE;
      }
   }

   public LiveTvComposableLambda(ExoPlayer player, String label, int changedFlags, boolean enabled, boolean selected, Long optionalValue, long color, callbacks.ClickAction onClick, Modifier modifier, int changedFlags1) {
      this.kind = 0;
      this.colors = player;
      this.label = label;
      this.changedFlags = changedFlags;
      this.enabled = enabled;
      this.selected = selected;
      this.field2 = optionalValue;
      this.color = color;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changedFlags1 = changedFlags1;
   }
}
