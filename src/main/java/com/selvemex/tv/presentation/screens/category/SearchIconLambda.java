/*
 * Draws the search icon on the category screen and is the body behind searchIconLambda, with the
 * matching trace key.
 */
package com.selvemex.tv.presentation.screens.category;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import composebridge.IconKt;
import composebridge.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

public final class SearchIconLambda implements I3.e_2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        // Skips to the group end only when both the flag bits and the composer allow it; any other
        // combination redraws the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(902112408, intValue, -1, "com.selvemex.tv.presentation.screens.category.ComposableSingletons$CategoryScreenKt.lambda-6.<anonymous> (CategoryScreen.kt:222)");
            }
            // Uses the search_title string as the description and the theme's onSurfaceVariant
            // colour as the tint, the same tint the clear icon uses.
            IconKt.Icon_ww6aTOc(SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.search_title, composer, 0), null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
