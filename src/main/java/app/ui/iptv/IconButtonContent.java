/*
 * A composable body that renders an icon button. It uses the supplied click action, or, when that
 * action is null, a StateInitializer remembered in the composition. It hands the icon, the tint
 * flag and the focus state to a ThemedIconContent of kind 1, which draws the icon inside the
 * button.
 */
package app.ui.iptv;

import composebridge.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import results.EmptyResult;

import app.net.interceptors.StateInitializer;

public final class IconButtonContent implements callbacks.ComposableContent{
    public final callbacks.ClickAction onClick;
    public final ImageVector icon;
    public final boolean tinted;
    public final MutableState focusState;

    public IconButtonContent(callbacks.ClickAction onClick, ImageVector icon, boolean tinted, MutableState focusState) {
        this.onClick = onClick;
        this.icon = icon;
        this.tinted = tinted;
        this.focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        callbacks.ClickAction clickAction;
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Work is skipped only when bits 0–1 of the mask equal 2 and the composer allows skipping.
        // For example, a mask of 2 with skipping on jumps straight to the group end, while a mask
        // of 0 always renders.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2113757175, i, -1, "com.selvemex.tv.presentation.components.IPTVTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (IPTVTextField.kt:154)");
            }
            // The replace groups bracket the optional remember, so the composition keeps a
            // consistent group structure whether onClick is null or not.
            composer.startReplaceGroup(1551431659);
            clickAction = this.onClick;
            if (clickAction == null) {
                composer.startReplaceGroup(1551432372);
                Object value = composer.rememberedValue();
                // Empty means nothing was remembered yet at this slot. The fallback action is
                // created once, then reused on later recompositions.
                if (value == Composer.Companion.getEmpty()) {
                    value = new StateInitializer(1);
                    composer.updateRememberedValue(value);
                }
                clickAction = (callbacks.ClickAction) value;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // rememberComposableLambda keeps one content lambda for this call site across
            // recompositions. The two trailing ints fill IconButton's change and default masks.
            IconButtonKt.IconButton(clickAction, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1161512294, true, new ThemedIconContent(this.icon, this.tinted, this.focusState, 1), composer, 54), composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // Returns early after closing the trace. The result equals that of the final
                // return.
                return EmptyResult.INSTANCE;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return EmptyResult.INSTANCE;
    }
}
