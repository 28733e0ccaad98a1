/*
 * Restart lambda with two uses chosen by the constructor: the (int, ClickAction, boolean) overload
 * sets kind 0 and re-runs LogoutSection, while the (boolean, ComposableLambda, int) overload sets
 * kind 1 and re-runs the app theme wrapper around the saved content.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import common.NoResult;
import app.ui.theme.AppTheme;

public final class RecomposeScopeAction implements callbacks.ComposableContent {
    public final int kind;
    /**
     * Typed broadly because it holds a ClickAction for kind 0 and a ComposableLambda for kind 1;
     * the casts in invoke hold only while kind matches the constructor that stored the value.
     */
    public final common.AnyFunction content;
    public final boolean flag;
    public final int changedFlags;

    public RecomposeScopeAction(boolean z, ComposableLambda composableLambda, int i) {
        this.kind = 1;
        this.flag = z;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    public RecomposeScopeAction(int i, callbacks.ClickAction clickAction, boolean z) {
        this.kind = 0;
        this.content = clickAction;
        this.flag = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The changed int from the composer is ignored; each branch ORs the force bit into the
        // saved flags instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // kind 0 restarts the logout section, otherwise the theme wrapper
        switch (i) {
            case 0:
                boolean z = this.flag;
                // LogoutSection takes the flags and callback before the composer and the boolean
                // after it.
                ProfileScreenKt.LogoutSection(RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags), (callbacks.ClickAction) this.content, composer, z);
                return NoResult.INSTANCE;
            default:
                boolean z2 = this.flag;
                ComposableLambda composableLambda = (ComposableLambda) this.content;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
                AppTheme.IPTVTheme(z2, composableLambda, composer, iUpdateChangedFlags);
                return NoResult.INSTANCE;
        }
    }
}
