/*
 * Stateless singleton that draws the default Edit icon, tinted with AppColors.iconTint() and
 * labelled with the profile_edit_profile string; ProfileComposableSingletons exposes it as
 * editIconLambda.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

import common.NoResult;
import app.ui.theme.AppColors;

public final class EditIconComposable implements callbacks.ComposableContent {
    /**
     * One shared instance is enough because invoke reads nothing but its arguments.
     */
    public static final EditIconComposable INSTANCE = new EditIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // The previous output is reused when the low two bits report no change and the composer
        // allows skipping; otherwise the icon is drawn again inside a trace bracket.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-505257358, $changed, -1, "com.selvemex.tv.presentation.screens.profile.ComposableSingletons$ProfileScreenKt.lambda-5.<anonymous> (ProfileScreen.kt:241)");
            }
            // Unlike the back and settings icons, this one passes an explicit tint, so its changed
            // and default masks differ from theirs and must change along with the argument list.
            IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.profile_edit_profile, $composer, 0), null, AppColors.iconTint(), $composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return NoResult.INSTANCE;
    }
}
