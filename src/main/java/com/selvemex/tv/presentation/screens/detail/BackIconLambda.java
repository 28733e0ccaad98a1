/*
 * Draws the auto-mirrored filled back-arrow icon, described by the detail_back_description string,
 * and tints it black while the captured isDark state holds true and white otherwise. The state is
 * read inside the body, so each invoke takes the tint from its current value.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import composebridge.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    /**
     * Must hold a Boolean; any other value makes the cast in invoke throw ClassCastException.
     */
    public final MutableState isDark;

    public BackIconLambda(MutableState mutableState) {
        this.isDark = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long tint;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed value equal 2 and the composer allows skipping,
        // skipToGroupEnd keeps the earlier content and nothing is drawn. For example, 6 gives 6 &
        // 3 = 2 and may skip, while 7 gives 3 and always draws.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start here and the end below run only while tracing is on, so the two must
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-595867416, intValue, -1, "com.selvemex.tv.presentation.screens.detail.DetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DetailScreen.kt:316)");
            }
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String stringResource = StringResources_androidKt.stringResource(AppResources.string.detail_back_description, composer, 0);
            if (((Boolean) this.isDark.getValue()).booleanValue()) {
                tint = Color.Companion.getBlack_0d7_KjU();
            } else {
                tint = Color.Companion.getWhite_0d7_KjU();
            }
            IconKt.Icon_ww6aTOc(arrowBack, stringResource, null, tint, composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
