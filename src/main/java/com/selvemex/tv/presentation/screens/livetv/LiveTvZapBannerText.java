/*
 * Composable lambda that draws the zap banner text in white at 22 sp, with 18 dp and 12 dp of
 * padding, through TextKt.Text__4IGK_g.
 */
package com.selvemex.tv.presentation.screens.livetv;

import composebridge.PaddingKt;
import composebridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import composebridge.Color;
import composebridge.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import results.NoValue;

public final class LiveTvZapBannerText implements callbacks.ComposableContent {
   public final String text;

   public LiveTvZapBannerText(String text) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // When the low two bits of changed equal 2 and the composer reports it is skipping, the
      // group is skipped to its end and nothing is drawn. Otherwise the text is drawn.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Trace events are emitted only while a trace is in progress, and the start and end calls
         // are paired around the draw.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(597976349, changed, -1, "com.selvemex.tv.presentation.screens.livetv.LiveTvZapBanner.<anonymous> (LiveTVScreen.kt:446)");
         }

         long white = Color.Companion.getWhite_0d7_KjU();
         long fontSize = TextUnitKt.getSp(22);
         Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(18), Dp.constructor_impl(12));
         // Only the text, modifier, colour and font size are set. The remaining arguments are null
         // or zero.
         TextKt.Text__4IGK_g(this.text, modifier, white, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return NoValue.INSTANCE;
   }
}
