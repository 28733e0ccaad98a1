/*
 * Captures a string, a click action, a modifier and a change mask. When invoked, it re-runs
 * ErrorScreen for kind 0, or EpisodicPlayerScreenKt.ErrorMessage for any other kind. In both cases
 * it first sets the low bit of the mask and passes the mask through updateChangedFlags.
 */
package app.ui.iptv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.presentation.screens.player.EpisodicPlayerScreenKt;

import results.EmptyResult;

public final class ModifiedWrapper implements callbacks.ComposableContent{
    /**
     * kind comes straight from the constructor, so any int is accepted, and every value other than
     * 0 reaches the default branch.
     */
    public final int kind;
    /**
     * The field names do not match their types: onClick holds the String, modifier holds the click
     * action and changed holds the Modifier. Both targets receive them in that order.
     */
    public final String onClick;
    public final callbacks.ClickAction modifier;
    public final Modifier changed;
    public final int changedFlags;


    public ModifiedWrapper(String onClick, callbacks.ClickAction modifier, Modifier changed, int changedFlags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (kind) {
            default -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EpisodicPlayerScreenKt.ErrorMessage(this.onClick, this.modifier, this.changed, composer, changed);
                yield EmptyResult.INSTANCE;
            }
            case 0 -> {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ErrorScreenKt.ErrorScreen(this.onClick, this.modifier, this.changed, composer2, changed2);
                yield EmptyResult.INSTANCE;
            }
        };
    }
}
