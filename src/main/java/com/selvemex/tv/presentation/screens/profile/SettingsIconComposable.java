/*
 * Stateless singleton that draws the default Settings icon with the settings_title_alt string as
 * its content description; ProfileComposableSingletons wraps it as settingsIconLambda.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

import common.NoResult;

public final class SettingsIconComposable implements callbacks.ComposableContent {
    /**
     * A single shared instance works because invoke depends only on its composer and changed
     * arguments.
     */
    public static final SettingsIconComposable INSTANCE = new SettingsIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // When the low two bits show that nothing changed and the composer can skip, the group is
        // skipped and the earlier icon stays on screen.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1076323155, $changed, -1, "com.selvemex.tv.presentation.screens.profile.ComposableSingletons$ProfileScreenKt.lambda-3.<anonymous> (ProfileScreen.kt:80)");
            }
            // The trailing ints are the changed and default bitmasks; they must be updated with
            // the arguments, for example if a tint is passed as EditIconComposable does.
            IconKt.Icon_ww6aTOc(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.settings_title_alt, $composer, 0), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return NoResult.INSTANCE;
    }
}
