/*
 * Renders the delete-device dialog title as a Compose content lambda: the localized title string
 * in bold, styled with the theme's headlineSmall typography. It follows the same skip-or-draw
 * pattern as BackButtonIconLambda. Its trace key matches the key SettingsComposableLambdas uses to
 * register INSTANCE as deleteDeviceTitleLambda.
 */
package com.selvemex.tv.presentation.screens.settings;

import androidx.compose.material3.MaterialTheme;
import composebridge.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.selvemex.tv.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bold title text of the delete-device dialog.
 */
public final class DeleteDeviceTitleLambda implements Function2 {

    public static final DeleteDeviceTitleLambda INSTANCE = new DeleteDeviceTitleLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1544042282, intValue, -1, "com.selvemex.tv.presentation.screens.settings.ComposableSingletons$DeviceManagementScreenKt.lambda-8.<anonymous> (DeviceManagementScreen.kt:455)");
            }
            String title = StringResources_androidKt.stringResource(AppResources.string.device_management_delete_device_title, composer, 0);
            // Typography is read from the enclosing MaterialTheme during composition, so the title
            // follows whatever theme wraps the dialog.
            TextStyle headlineSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall();
            // Text takes its optional parameters by position, and the nulls and zeros leave those
            // slots at their defaults. The integers after composer belong to this exact layout, so
            // filling a different argument means updating them as well.
            TextKt.Text__4IGK_g(title, null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 196608, 0, 65502);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
