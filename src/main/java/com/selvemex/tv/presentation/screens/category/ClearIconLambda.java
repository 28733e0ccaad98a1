/*
 * Draws the clear-search icon for the category screen and is wrapped as clearIconLambda, under the
 * key it traces with.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import composebridge.IconKt;
import composebridge.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

public final class ClearIconLambda implements I3.e_2 {
    public static final ClearIconLambda INSTANCE = new ClearIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        // If the low two changed-flag bits are 2 and the composer allows skipping, the previous
        // output is kept. Otherwise the icon is drawn between paired trace calls, which only fire
        // while tracing is active.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(601610805, intValue, -1, "com.selvemex.tv.presentation.screens.category.ComposableSingletons$CategoryScreenKt.lambda-4.<anonymous> (CategoryScreen.kt:236)");
            }
            // Both the description text and the onSurfaceVariant tint are read through the
            // composer each time the body runs, so they follow resource and theme changes.
            IconKt.Icon_ww6aTOc(ClearKt.getClear(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.category_clear_search_description, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
