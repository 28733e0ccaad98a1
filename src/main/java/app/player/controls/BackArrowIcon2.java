/*
 * Draws a 24 dp back-arrow icon whose label comes from a string resource. Its tint follows a
 * shared boolean state: black when the background is light and white otherwise.
 */
package app.player.controls;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import composebridge.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import callbacks.ComposableContent;
import com.selvemex.tv.AppResources;
import kotlin.Unit;

public final class BackArrowIcon2 implements ComposableContent {
    /**
     * Shared state read on every run of invoke, so a change to it is picked up the next time this
     * content recomposes.
     */
    public final MutableState isLightBackground;

    public BackArrowIcon2(MutableState isLightBackground) {
        this.isLightBackground = isLightBackground;
    }

    @Override
    public  final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags being 2 means the inputs are unchanged. The icon
        // is skipped only when that holds and the composer also allows skipping; otherwise it is
        // drawn again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1966350642, intValue, -1, "com.selvemex.tv.presentation.screens.player.components.LiveTVTopControls.<anonymous>.<anonymous> (LiveTVPlayerControls.kt:152)");
            }
            // isLightBackground is cast to Boolean, so it must hold a non-null Boolean. A true
            // value gives black and false gives white.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(AppResources.string.cd_back, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 24)), ((Boolean) isLightBackground.getValue()).booleanValue() ? Color.Companion.getBlack_0d7_KjU() : Color.Companion.getWhite_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still has to close the current group, which keeps the composer's group
            // structure balanced.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
