/*
 * Captures a label, a click action, a modifier and an enabled flag. When invoked with a Composer,
 * it re-runs one of two composables with them: ErrorMessage for kind 0, and LiveTVTopControls for
 * any other kind. The two constructors differ only in the order of their enabled and modifier
 * parameters and in the kind each one sets.
 */
package app.ui.iptv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.presentation.screens.player.components.LiveTVPlayerControlsKt;

import results.EmptyResult;

public final class ComposeCallbackWrapper implements callbacks.ComposableContent{
    /**
     * The constructor fixes this value: the first constructor sets 0 and the second sets 1.
     */
    public final int kind;
    public final String label;
    public final callbacks.ClickAction onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The change mask captured at creation. Each invoke sets its low bit and routes it through
     * updateChangedFlags before passing it on.
     */
    public final int changed;

    public ComposeCallbackWrapper(String label, callbacks.ClickAction onClick, Modifier modifier, boolean enabled, int changed) {
        this.kind = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    public ComposeCallbackWrapper(String label, callbacks.ClickAction onClick, boolean enabled, Modifier modifier, int changed) {
        this.kind = 1;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (kind) {
            default -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both target composables take the change mask first and the Composer third, so
                // their argument order differs from the field order.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LiveTVPlayerControlsKt.LiveTVTopControls(changed, this.onClick,composer, this.modifier, this.label, this.enabled);
                yield EmptyResult.INSTANCE;
            }
            case 0 -> {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ErrorMessageKt.ErrorMessage(changed2, this.onClick, composer2, this.modifier, this.label, this.enabled);
                yield EmptyResult.INSTANCE;
            }
        };
    }
}
