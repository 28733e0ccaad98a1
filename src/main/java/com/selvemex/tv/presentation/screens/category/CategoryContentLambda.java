package com.selvemex.tv.presentation.screens.category;

import composebridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

/**
 * Stateless placeholder of the category search field ("Search…"), shared through contentLambda
 * (lambda-5 of the screen's singletons, between the clear icon and the search icon).
 */
public final class CategoryContentLambda implements I3.e_2 {
    public static final CategoryContentLambda INSTANCE = new CategoryContentLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        // Keeps the previous output when no input changed and skipping is allowed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key must match the one registered for contentLambda.
                ComposerKt.traceEventStart(-1460897607, intValue, -1, "com.selvemex.tv.presentation.screens.category.ComposableSingletons$CategoryScreenKt.lambda-5.<anonymous> (CategoryScreen.kt:220)");
            }
            // Default mask 131070 leaves every Text parameter but the text at its default.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(AppResources.string.search_placeholder, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
