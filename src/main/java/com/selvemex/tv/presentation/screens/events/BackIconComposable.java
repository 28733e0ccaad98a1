/*
 * Draws a white auto-mirrored back-arrow icon as one shared composable body, with its content
 * description read from the cd_back_button string resource. The composer and changed flags arrive
 * as untyped arguments and are cast before use, and a trace section wraps the drawing only while
 * Compose tracing is active.
 */
package com.selvemex.tv.presentation.screens.events;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import composebridge.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

public final class BackIconComposable implements I3.e_2 {
    public static final BackIconComposable instance = new BackIconComposable();
    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of the flags equal 2 and the composer reports skipping, the group
        // is skipped instead of the icon being drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-141939157, changed, -1,
                        "com.selvemex.tv.presentation.screens.events.ComposableSingletons$EventsScreenKt.lambda-1.<anonymous> (EventsScreen.kt:237)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    StringResources_androidKt.stringResource(AppResources.string.cd_back_button, composer, 0), null,
                    Color.Companion.getWhite_0d7_KjU(), composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return v3.n_2.a;
    }
}
