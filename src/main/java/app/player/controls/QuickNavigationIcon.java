/*
 * Draws a 32 dp icon for a quick navigation button with the given image and description. Its tint
 * follows a shared boolean state: cyan while it is true and white otherwise.
 */
package app.player.controls;

import composebridge.SizeKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import composebridge.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import composebridge.Dp;

import callbacks.ComposableContent;
import kotlin.Unit;

public final class QuickNavigationIcon implements ComposableContent {
    public final ImageVector icon;
    public final String contentDescription;
    /**
     * Read on every run of invoke. It must hold a non-null Boolean because the value is cast
     * before use.
     */
    public final MutableState isActive;

    public QuickNavigationIcon(ImageVector icon, String contentDescription, MutableState isActive) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.isActive = isActive;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two bits of the changed flags are 2 and the
        // composer allows skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(25364219, intValue, -1, "com.selvemex.tv.presentation.screens.player.components.QuickNavigationButton.<anonymous> (EpisodeNavigationControls.kt:278)");
            }
            // Size and description are fixed per instance. Only the tint changes with isActive,
            // between cyan and white.
            IconKt.Icon_ww6aTOc(icon, contentDescription, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(32)), ((Boolean) isActive.getValue()).booleanValue() ? Color.Companion.getCyan_0d7_KjU() : Color.Companion.getWhite_0d7_KjU(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Closes the group without drawing, which keeps the composer's group structure intact.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
