/*
 * Draws the same white auto-mirrored back arrow, described by cd_back, as BackIconLambda1, but
 * under its own group key. This gives its call site a composition group of its own, and it is
 * skipped when nothing changed.
 */
package com.selvemex.tv.presentation.screens.player;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import composebridge.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda5 implements Function2 {
    /**
     * One shared instance, since nothing here varies between uses.
     */
    public static final BackIconLambda5 BIG = new BackIconLambda5();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The key matches contentLambda5 in PlayerScreenComposables, which ties this trace
                // output to that wrapper.
                ComposerKt.traceEventStart(636099755, changed, -1, "com.selvemex.tv.presentation.screens.player.ComposableSingletons$PlayerScreenKt.lambda-5.<anonymous> (PlayerScreen.kt:1742)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(AppResources.string.cd_back, composer, 0), null, Color.Companion.getWhite_0d7_KjU(), composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the icon from the last run without running the body again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
