/*
 * Holds the bodies of three composable lambdas in one class: variant picks the body, and a single
 * captured value feeds it. Variants 0 and 1 call a captured content lambda inside optional trace
 * markers. Any other variant draws a two-tab row whose selection follows a captured
 * MutableIntState. Each body first checks the changed flags and the composer, so it can skip work
 * when Compose allows it.
 */
package com.selvemex.tv.presentation.navigation;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambda;

import com.selvemex.tv.presentation.screens.detail.DetailLambdas;
import com.selvemex.tv.presentation.screens.detail.SetTabIndexAction;

/**
 * Composable content lambdas; {@code variant} selects which body runs with the captured value.
 */
public final class FocusProviderContent implements I3.e_2 {
  /**
   * 0 and 1 run a captured content lambda, and any other value builds the tab row.
   */
  public final int variant;

  /**
   * Holds a ComposableLambda for variants 0 and 1 and a MutableIntState for every other variant; a
   * mismatch fails at the cast in invoke.
   */
  public final Object $downloadLinks;

  public FocusProviderContent(Object downloadLinks, int variant) {
    this.variant = variant;
    $downloadLinks = downloadLinks;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch(this.variant) {
      case 0:
        Composer $composer = (Composer) obj;
        int change = ((Number) obj2).intValue();
        // Skips only when the low two bits equal 2 and the composer is skipping. That means the
        // force bit is clear and bit 1 is set: changed 2 can skip, while 0 or 3 runs the body.
        if((change & 3) == 2 && $composer.getSkipping()) {
          $composer.skipToGroupEnd();
        } else {
          // Trace start and end are both guarded by the same check, so they bracket the body only
          // while a trace is active.
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-372281491, change, -1, "com.selvemex.tv.presentation.navigation.GoogleTVFocusProvider.<anonymous> (GoogleTVFocusManager.kt:84)");
          }
          ComposableLambda content = (ComposableLambda) this.$downloadLinks;
          Integer num = 0;
          content.invoke($composer, num);
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return v3.n_2.a;
      case 1:
        Composer $composer2 = (Composer) obj;
        int change2 = ((Number) obj2).intValue();
        if((change2 & 3) == 2 && $composer2.getSkipping()) {
          $composer2.skipToGroupEnd();
        } else {
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(447068936, change2, -1, "com.selvemex.tv.presentation.screens.player.components.LiveTVBottomControls.<anonymous>.FocusableIconButton.<anonymous> (LiveTVPlayerControls.kt:289)");
          }
          ComposableLambda this2 = (ComposableLambda) this.$downloadLinks;
          Integer num2 = 0;
          this2.invoke($composer2, num2);
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return v3.n_2.a;
      default:
        Composer $composer3 = (Composer) obj;
        int change3 = ((Number) obj2).intValue();
        if((change3 & 3) == 2 && $composer3.getSkipping()) {
          $composer3.skipToGroupEnd();
        } else {
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1241743282, change3, -1, "com.selvemex.tv.presentation.screens.detail.DetailContent.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:337)");
          }
          MutableIntState selectedTabState = (MutableIntState) this.$downloadLinks;
          // Tab 0 is selected when the state holds 0; with 1 stored this is false and the second
          // tab's check below is true.
          boolean selected = selectedTabState.getIntValue() == 0;
          // The replace group gives the click action its own remembered slot, so the action is
          // created on first composition and reused afterwards instead of rebuilt.
          $composer3.startReplaceGroup(1572797740);
          Object rememberedValue = $composer3.rememberedValue();
          Composer.Companion companion = Composer.Companion;
          // Empty marks a slot that was never filled; only then is a SetTabIndexAction for index 0
          // created and stored.
          if(rememberedValue == companion.getEmpty()) {
            rememberedValue = new SetTabIndexAction(selectedTabState, 0);
            $composer3.updateRememberedValue(rememberedValue);
          }
          I3.a_2 onClick = (I3.a_2) rememberedValue;
          $composer3.endReplaceGroup();
          TabKt.Tab_wqdebIU(selected, onClick, null, false, DetailLambdas.overviewLabelLambda, null, 0L, 0L, null, $composer3, 24624, 492);
          // The state is read again here, so the second tab compares against the current index.
          boolean selected2 = selectedTabState.getIntValue() == 1;
          $composer3.startReplaceGroup(1572806220);
          Object rememberedValue2 = $composer3.rememberedValue();
          if(rememberedValue2 == companion.getEmpty()) {
            // Same remember pattern as above, binding index 1 so a click on the second tab sets
            // the state to 1.
            rememberedValue2 = new SetTabIndexAction(selectedTabState, 1);
            $composer3.updateRememberedValue(rememberedValue2);
          }
          I3.a_2 onClick2 = (I3.a_2) rememberedValue2;
          $composer3.endReplaceGroup();
          TabKt.Tab_wqdebIU(selected2, onClick2, null, false, DetailLambdas.seasonsLabelLambda, null, 0L, 0L, null, $composer3, 24624, 492);
          if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        }
        return v3.n_2.a;
    }
  }
}
