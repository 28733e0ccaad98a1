/*
 * Draws a 16 dp Close icon, labelled with the account_close string. It redraws unless the composer
 * allows a skip. Tracing wraps the draw only while a trace is running.
 */
package app.livetv.ui;

import composebridge.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import composebridge.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import composebridge.Dp;

import callbacks.ComposableContent;

import com.selvemex.tv.AppResources;

import core.NoResult;

public final class CloseIconContent implements ComposableContent {
    /**
     * A single shared instance, since the content holds no state.
     */
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // The icon is drawn unless the low two bits of changed equal 2 and the composer reports
        // that it is skipping.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                // Uses the same key that closeIconLambda is registered with in LiveTvComposables.
                ComposerKt.traceEventStart(-1430357288, $changed, -1, "com.selvemex.tv.presentation.components.livetv.ComposableSingletons$ModernChannelSelectorKt.lambda-1.<anonymous> (ModernChannelSelector.kt:242)");
            }

            // Passes 0L as the colour argument, unlike ClearIconContent, which passes the muted
            // text colour.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(AppResources.string.account_close, $composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), 0L, $composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }

        return NoResult.INSTANCE;
    }

}
