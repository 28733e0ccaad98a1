/*
 * Stateless singleton that draws the auto-mirrored back arrow with a localized content
 * description; ProfileComposableSingletons wraps it as backIconLambda, and BackButtonComposable
 * passes that lambda to its IconButton.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.selvemex.tv.AppResources;

import common.NoResult;

public final class BackIconComposable implements callbacks.ComposableContent {
    /**
     * It keeps no state, so one shared instance serves every composition.
     */
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // When the low two bits report no change and the composer can skip, the previously drawn
        // icon is reused.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1806459140, $changed, -1, "com.selvemex.tv.presentation.screens.profile.ComposableSingletons$ProfileScreenKt.lambda-2.<anonymous> (ProfileScreen.kt:72)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts, and cd_back is resolved
            // through the current composer; the trailing ints are the changed and default bitmasks
            // for this call.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(AppResources.string.cd_back, $composer, 0), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return NoResult.INSTANCE;
    }
}
