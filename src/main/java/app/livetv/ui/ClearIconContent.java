/*
 * Draws a 16 dp Clear icon, labelled with the nav_clear string and tinted with the muted text
 * colour. The icon is skipped when the composer allows it. Trace start and end calls are made only
 * while tracing is active.
 */
package app.livetv.ui;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import callbacks.ComposableContent;

import com.selvemex.tv.AppResources;
import com.selvemex.tv.presentation.components.livetv.ChannelSelectorComposables;

import core.NoResult;

public final class ClearIconContent implements ComposableContent {
    /**
     * A single shared instance, since the content holds no state.
     */
    public static final ClearIconContent INSTANCE = new ClearIconContent();

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // Drawing is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; any other case draws.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // The trace key matches the key clearIconLambda is registered with in
            // LiveTvComposables.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1597528598, $changed, -1, "com.selvemex.tv.presentation.components.livetv.ComposableSingletons$ModernChannelSelectorKt.lambda-3.<anonymous> (ModernChannelSelector.kt:390)");
            }

            IconKt.Icon_ww6aTOc(ClearKt.getClear(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.nav_clear, $composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16)), ChannelSelectorComposables.mutedTextColor, $composer, 0x0D80, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // On the skip path the current group is closed without emitting anything.
            $composer.skipToGroupEnd();
        }

        return NoResult.INSTANCE;
    }
}
