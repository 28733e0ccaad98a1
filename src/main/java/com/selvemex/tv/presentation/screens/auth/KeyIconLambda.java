/*
 * Draws the filled key icon from the default Material icon set in a fixed colour with no content
 * description, and skips the work when Compose reports that nothing changed.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

public final class KeyIconLambda implements I3.e_2 {
  public static final KeyIconLambda INSTANCE = new KeyIconLambda();

  @Override
  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    int $changed = ((Number) p1).intValue();
    // With $changed = 2 the test gives 2 & 3 = 2, so the icon is skipped if the composer allows
    // it; with $changed = 3 it gives 3, and the icon is drawn.
    if ((($changed & (3)) == (2)) && composer.getSkipping()) {
      composer.skipToGroupEnd();
    }
    else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-659587148, $changed, -1, "com.selvemex.tv.presentation.screens.auth.ComposableSingletons$ActivationScreenKt.lambda-7.<anonymous> (ActivationScreen.kt:823)");
      }
      IconKt.Icon_ww6aTOc(KeyKt.getKey(Icons.INSTANCE.getDefault()), null, null, ColorKt.Color(4283999999L), composer, 3120, 4);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return v3.n_2.a;
  }
}
