/*
 * Singleton composable body that draws a 20 dp white auto-mirrored back arrow, taking its content
 * description from the nav_back string resource. It skips its work when Compose reports that
 * nothing changed.
 */
package com.selvemex.tv.presentation.screens.series;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import composebridge.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import com.selvemex.tv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Draws the white back arrow icon of the series detail screen. */
public final class SeriesBackIconLambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every use; SeriesDetailComposables wraps it in
     * a ComposableLambda.
     */
    public static final SeriesBackIconLambda instance = new SeriesBackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // icon is not emitted again and skipToGroupEnd keeps the composition in step; otherwise
        // the icon is drawn.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace start and trace end both run only while tracing is on, so they stay paired and
            // no trace section is left open.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1052971031, i, -1, "com.selvemex.tv.presentation.screens.series.ComposableSingletons$SeriesDetailScreenKt.lambda-1.<anonymous> (SeriesDetailScreen.kt:336)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.nav_back, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), Color.Companion.getWhite_0d7_KjU(), composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
