/*
 * Draws the sort icon for the category screen and is the body behind sortIconLambda, with the
 * matching trace key.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SortKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

public final class SortIconLambda implements I3.e_2 {
    public static final SortIconLambda INSTANCE = new SortIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        // Unchanged input with a skipping composer keeps the previous output, and the trace start
        // and end calls pair up only while a trace is active.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2131586910, intValue, -1, "com.selvemex.tv.presentation.screens.category.ComposableSingletons$CategoryScreenKt.lambda-1.<anonymous> (CategoryScreen.kt:116)");
            }
            // Uses the auto-mirrored sort glyph, which flips in right-to-left layouts, with
            // category_sort_description as its description. Like the back icon, it passes 0L as
            // the colour argument instead of a theme tint.
            IconKt.Icon_ww6aTOc(SortKt.getSort(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(AppResources.string.category_sort_description, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
