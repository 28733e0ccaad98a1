/*
 * Supplies an empty composable body for the detail screen. When it is not skipped, it only opens
 * and closes a trace section and emits no UI.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DetailComposableSingleton implements I3.e_2 {
    public static final DetailComposableSingleton INSTANCE = new DetailComposableSingleton();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedFlags).intValue();
        // The skip check still runs first, so a recomposition with unchanged input costs only
        // skipToGroupEnd, and the trace start and end calls stay paired inside the same branch.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1906224649, intValue, -1, "com.selvemex.tv.presentation.screens.detail.ComposableSingletons$DetailScreenKt.lambda-1.<anonymous> (DetailScreen.kt:300)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
