/*
 * Draws the back-arrow icon for the category screen. The shared INSTANCE is the body that
 * CategoryComposableLambdas wraps as backIconLambda, under the same key it passes to
 * traceEventStart here.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

public final class BackIconLambda implements I3.e_2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        // When the low two bits of the changed flags are 2 and the composer reports it may skip,
        // nothing is emitted again and the existing group is reused.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1791856314, intValue, -1, "com.selvemex.tv.presentation.screens.category.ComposableSingletons$CategoryScreenKt.lambda-3.<anonymous> (CategoryScreen.kt:258)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts, and its description is
            // looked up from cd_back each time the body runs.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(AppResources.string.cd_back, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
