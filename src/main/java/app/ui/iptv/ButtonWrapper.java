/*
 * Holds the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The constructor that is chosen fixes kind: the first constructor sets 0 and targets
 * iptvButton, and the second sets 1 and targets FlatPasswordField. The Object fields hold
 * different types for each kind and are cast back in invoke. The type a field holds therefore
 * depends on which constructor built the object.
 */
package app.ui.iptv;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.selvemex.tv.presentation.components.ButtonSize;
import com.selvemex.tv.presentation.components.ButtonVariant;

import settings.components.AccountDialogKt;

import results.EmptyResult;

public final class ButtonWrapper implements callbacks.ComposableContent{
    /**
     * Value 0 selects iptvButton. Any other value reaches the default branch, which calls
     * FlatPasswordField.
     */
    public final int kind;
    public final String callbackMode;
    public final callbacks.ClickAction modFlag;
    public final Modifier leadingIcon;
    public final boolean enabled;
    public final Object lambda1;
    public final Object lambda2;
    public final Object icon;
    public final boolean kind4;
    /**
     * changed is the change mask handed back to the target composable. defaults is passed through
     * untouched as that composable's default-argument mask.
     */
    public final int changed;
    public final int defaults;

    /**
     * The fields follow iptvButton's parameter order. lambda1 holds a ButtonVariant, lambda2 holds
     * a ButtonSize and icon holds an ImageVector.
     */
    public ButtonWrapper(String callbackMode, callbacks.ClickAction modFlag, Modifier leadingIcon, boolean enabled, ButtonVariant lambda1, ButtonSize lambda2, ImageVector icon, boolean kind4, int changed, int defaults) {
        this.kind = 0;
        this.callbackMode = callbackMode;
        this.modFlag = modFlag;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.lambda1 = lambda1;
        this.lambda2 = lambda2;
        this.icon = icon;
        this.kind4 = kind4;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here lambda1 carries the value callback, and lambda2 and icon carry Strings, matching
     * FlatPasswordField's parameter order.
     */
    public ButtonWrapper(String callbackMode, callbacks.ValueCallback lambda1, String lambda2, boolean enabled, callbacks.ClickAction modFlag, Modifier leadingIcon, boolean kind4, String icon, int changed, int defaults) {
        this.kind = 1;
        this.callbackMode = callbackMode;
        this.lambda1 = lambda1;
        this.lambda2 = lambda2;
        this.enabled = enabled;
        this.modFlag = modFlag;
        this.leadingIcon = leadingIcon;
        this.kind4 = kind4;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (kind) {
            default -> {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The low bit is OR-ed into the stored mask before updateChangedFlags. The int
                // second argument is unboxed and then unused.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // These casts always succeed, because kind 1 is only set by the constructor that
                // stores exactly these types.
                AccountDialogKt.FlatPasswordField(this.callbackMode, (callbacks.ValueCallback) this.lambda1, (String) this.lambda2, this.enabled, this.modFlag, this.leadingIcon, this.kind4, (String) this.icon, composer, changed, this.defaults);
                yield EmptyResult.INSTANCE;
            }
            case 0 -> {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IptvButtonKt.iptvButton(this.callbackMode, this.modFlag, this.leadingIcon, this.enabled, (ButtonVariant) this.lambda1, (ButtonSize) this.lambda2, (ImageVector) this.icon, this.kind4, composer2, changed2, this.defaults);
                yield EmptyResult.INSTANCE;
            }
        };
    }
}
