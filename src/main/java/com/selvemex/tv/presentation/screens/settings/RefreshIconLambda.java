/*
 * Draws a 24 dp Material refresh icon as one shared composable body. It is tinted with
 * AppColors.accentTint and labelled from the device_management_refresh_description string. invoke
 * receives the Composer and a change-flags int. It either skips to the group end or emits the
 * icon, and it brackets the work with trace events only while a trace is running.
 */
package com.selvemex.tv.presentation.screens.settings;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import com.selvemex.tv.R;
import functions.ComposableContent;
import app.ui.theme.AppColors;
import types.Unit;

// Refresh icon of the device management screen.
public final class RefreshIconLambda implements ComposableContent {

    /**
     * The single stateless instance reused by every caller.
     */
    public static final RefreshIconLambda INSTANCE = new RefreshIconLambda();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer can skip.
        // For example, flags 2 skip, while flags 1 draw the icon.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both trace calls check isTraceInProgress, so a start event is never left without its
            // end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(98256523, intValue, -1, "com.selvemex.tv.presentation.screens.settings.ComposableSingletons$DeviceManagementScreenKt.lambda-2.<anonymous> (DeviceManagementScreen.kt:155)");
            }
            ImageVector imageVector = RefreshKt.getRefresh(Icons.INSTANCE.getDefault());
            String stringResource = StringResources_androidKt.stringResource(R.string.device_management_refresh_description, composer, 0);
            // Unlike the back icon's iconTint, this uses the accent tint read from AppColors on
            // every draw.
            long tint = AppColors.accentTint();
            IconKt.Icon_ww6aTOc(imageVector, stringResource, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), tint, composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit from both branches so that invoke produces an Object.
        return Unit.INSTANCE;
    }
}
