/*
 * Content lambda that draws an IconButton, which runs the held click action and shows the shared
 * back-arrow lambda from ProfileComposableSingletons.
 */
package com.selvemex.tv.presentation.screens.profile;

import composebridge.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import common.NoResult;

public final class BackButtonComposable implements callbacks.ComposableContent {
    public final callbacks.ClickAction onBackClick;

    public BackButtonComposable(callbacks.ClickAction onBackClick) {
        this.onBackClick = onBackClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int it = ((Number) obj2).intValue();
        // A value of 2 in the low two bits means nothing changed and no recomposition is forced;
        // if the composer also allows skipping, the group is skipped.
        if ((it & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1150371801, it, -1, "com.selvemex.tv.presentation.screens.profile.ProfileScreen.<anonymous>.<anonymous> (ProfileScreen.kt:71)");
            }
            callbacks.ClickAction clickAction = this.onBackClick;
            // The null and false arguments take IconButton's defaults; the last two ints are
            // Compose's changed and default bitmasks and must be updated with the argument list.
            IconButtonKt.IconButton(clickAction, null, false, null, null, ProfileComposableSingletons.backIconLambda, $composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return NoResult.INSTANCE;
    }
}
