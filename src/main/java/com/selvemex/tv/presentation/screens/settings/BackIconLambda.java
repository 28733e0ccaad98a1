/*
 * Draws a 24 dp auto-mirrored back arrow from the Material icon set as one shared composable body,
 * tinted with AppColors.iconTint and labelled from the device_management_back_description string.
 * A caller hands invoke the active Composer and an int of change flags. The body either skips to
 * the end of its group or emits the icon. Trace start and end calls wrap the drawing only while a
 * composition trace is running.
 */
package com.selvemex.tv.presentation.screens.settings;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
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

// Back arrow icon of the device management screen.
public final class BackIconLambda implements ComposableContent {

    /**
     * The single shared instance; the class holds no fields, so every caller can reuse this
     * object.
     */
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer permits
        // skipping. For example, flags 2 or 6 skip, while 0 or 3 draw again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is checked separately at start and end, so begin and end events always pair
            // up within one call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1102928990, intValue, -1, "com.selvemex.tv.presentation.screens.settings.ComposableSingletons$DeviceManagementScreenKt.lambda-1.<anonymous> (DeviceManagementScreen.kt:122)");
            }
            ImageVector imageVector = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String stringResource = StringResources_androidKt.stringResource(R.string.device_management_back_description, composer, 0);
            long tint = AppColors.iconTint();
            // The size modifier fixes the icon at 24 dp in both width and height.
            IconKt.Icon_ww6aTOc(imageVector, stringResource, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), tint, composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both branches return Unit, since invoke must hand back an Object.
        return Unit.INSTANCE;
    }
}
