/*
 * Draws the filled person icon from the default Material icon set in a fixed colour with no
 * content description, skipping when Compose reports no change and the composer is skipping.
 */
package com.selvemex.tv.presentation.screens.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

public final class PersonIconLambda implements I3.e_2 {
  public static final PersonIconLambda INSTANCE = new PersonIconLambda();

  @Override
  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    int $changed = ((Number) p1).intValue();
    if ((($changed & (3)) == (2)) && composer.getSkipping()) {
      composer.skipToGroupEnd();
    }
    else {
      if (ComposerKt.isTraceInProgress()) {
        // Key -612207658 matches UserLoginLambda2 in UserLoginLambdas, which ties this trace
        // section to that lambda.
        ComposerKt.traceEventStart(-612207658, $changed, -1, "com.selvemex.tv.presentation.screens.auth.ComposableSingletons$UserLoginScreenKt.lambda-2.<anonymous> (UserLoginScreen.kt:154)");
      }
      // Uses the same colour value as LockIconLambda, so the user and password rows share one
      // tint.
      IconKt.Icon_ww6aTOc(PersonKt.getPerson(Icons.INSTANCE.getDefault()), null, null, ColorKt.Color(4287337630L), composer, 3120, 4);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return v3.n_2.a;
  }
}
