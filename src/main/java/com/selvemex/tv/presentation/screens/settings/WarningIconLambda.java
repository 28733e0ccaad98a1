/*
 * Draws a 32 dp Material warning icon as one shared composable body, with a fixed color literal
 * and a null content description. invoke receives the Composer and a change-flags int. It either
 * skips to the end of its group or emits the icon, with trace events around it only while tracing
 * is active.
 */
package com.selvemex.tv.presentation.screens.settings;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import composebridge.Dp;

import functions.ComposableContent;
import types.Unit;

// Red warning icon of the device management screen, without a content description.
public final class WarningIconLambda implements ComposableContent {

    /**
     * The single stateless instance reused wherever the icon is shown.
     */
    public static final WarningIconLambda INSTANCE = new WarningIconLambda();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping; any other flags draw the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1280345257, intValue, -1, "com.selvemex.tv.presentation.screens.settings.ComposableSingletons$DeviceManagementScreenKt.lambda-7.<anonymous> (DeviceManagementScreen.kt:447)");
            }
            ImageVector imageVector = WarningKt.getWarning(Icons.INSTANCE.getDefault());
            // A null description means accessibility services give the icon no spoken label of its
            // own.
            String str = null;
            // The fixed color literal does not follow theme changes.
            long color = ColorKt.Color(4293542709L);
            // The flags argument here is 3504 where the other icons pass 3456, and it travels
            // together with the null description.
            IconKt.Icon_ww6aTOc(imageVector, str, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32)), color, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit on both paths so that invoke yields an Object.
        return Unit.INSTANCE;
    }
}
