/*
 * Stateless composable body that writes the detail_overview string in white; one INSTANCE is
 * shared because it captures nothing. It skips itself when the low two bits of the changed value
 * equal 2 and the composer allows skipping. The drawing is wrapped in trace start and end calls
 * only while tracing is on.
 */
package com.selvemex.tv.presentation.screens.detail;

import composebridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import composebridge.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverviewLabelLambda implements Function2 {

    /**
     * Single shared instance, which DetailLambdas.overviewLabelLambda wraps.
     */
    public static final OverviewLabelLambda INSTANCE = new OverviewLabelLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the one DetailLambdas.overviewLabelLambda is built with.
                ComposerKt.traceEventStart(-175749236, intValue, -1, "com.selvemex.tv.presentation.screens.detail.ComposableSingletons$DetailScreenKt.lambda-2.<anonymous> (DetailScreen.kt:340)");
            }
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(AppResources.string.detail_overview, composer, 0), null, Color.Companion.getWhite_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
