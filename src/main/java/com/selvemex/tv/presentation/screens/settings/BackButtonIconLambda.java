/*
 * Draws the settings screen's 24 dp back arrow as a Compose content lambda that takes a Composer
 * and a changed-flags integer. When the flags show nothing changed and the composer is skipping,
 * it skips its group. Otherwise it builds the auto-mirrored arrow vector, looks up the localized
 * content description, reads the app tint and passes all three to Icon. The group key in the trace
 * call is the same one GoogleTvSettingsLambdas uses to wrap INSTANCE as backButtonLambda.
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

import app.ui.theme.AppColors;

import com.selvemex.tv.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Back arrow icon of the Google TV settings screen.
 */
public final class BackButtonIconLambda implements Function2 {

    public static final BackButtonIconLambda INSTANCE = new BackButtonIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Only the low two bits of the flags are tested: the value 2 with a skipping composer
        // means the earlier output can be kept, so Icon is not called again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-866268862, intValue, -1, "com.selvemex.tv.presentation.screens.settings.ComposableSingletons$GoogleTVSettingsScreenKt.lambda-1.<anonymous> (GoogleTVSettingsScreen.kt:133)");
            }
            // The auto-mirrored variant flips in right-to-left layouts, so the arrow keeps
            // pointing toward the start edge.
            ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String contentDescription = StringResources_androidKt.stringResource(AppResources.string.cd_back_button, composer, 0);
            long tint = AppColors.iconTint();
            // The icon is sized on a fresh Modifier.Companion, so nothing from the caller's
            // modifier chain reaches it.
            IconKt.Icon_ww6aTOc(arrowBack, contentDescription, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24)), tint, composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
