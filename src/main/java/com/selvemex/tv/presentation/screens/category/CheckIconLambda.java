/*
 * Draws a check-mark icon tinted with the app's accent colour. It is the body wrapped as
 * checkIconLambda, under the same key it traces with.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.theme.AppColors;

public final class CheckIconLambda implements I3.e_2 {
    public static final CheckIconLambda INSTANCE = new CheckIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        // This uses the same skip rule as the other icon bodies: low flag bits of 2 plus a
        // skipping composer reuse the previous output.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2058274427, intValue, -1, "com.selvemex.tv.presentation.screens.category.ComposableSingletons$CategoryScreenKt.lambda-2.<anonymous> (CategoryScreen.kt:152)");
            }
            // The null content description leaves the icon with no spoken text, so accessibility
            // services treat it as decorative.
            IconKt.Icon_ww6aTOc(CheckKt.getCheck(Icons.INSTANCE.getDefault()), null, null, AppColors.accentColor(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
