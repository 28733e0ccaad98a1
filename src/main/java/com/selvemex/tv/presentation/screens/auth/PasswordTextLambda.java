/*
 * Shows the localized auth_password string as text in a fixed colour, leaving every other text
 * setting at its default, and skips when Compose reports no change.
 */
package com.selvemex.tv.presentation.screens.auth;

import composebridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.R;

public final class PasswordTextLambda implements I3.e_2 {
  public static final PasswordTextLambda INSTANCE = new PasswordTextLambda();

  @Override
  public Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    int $changed = ((Number) p1).intValue();
    // The low two bits of $changed must equal 2 and the composer must allow skipping; for example,
    // a mask of 6 gives 6 & 3 = 2 and skips, while 7 gives 3 and draws.
    if ((($changed & (3)) == (2)) && composer.getSkipping()) {
      composer.skipToGroupEnd();
    }
    else {
      if (ComposerKt.isTraceInProgress()) {
        // Key -480495570 matches UserLoginLambda3 in UserLoginLambdas, which ties this trace
        // section to that lambda.
        ComposerKt.traceEventStart(-480495570, $changed, -1, "com.selvemex.tv.presentation.screens.auth.ComposableSingletons$UserLoginScreenKt.lambda-3.<anonymous> (UserLoginScreen.kt:182)");
      }
      TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.auth_password, composer, 0), null, ColorKt.Color(4287337630L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return v3.n_2.a;
  }
}
