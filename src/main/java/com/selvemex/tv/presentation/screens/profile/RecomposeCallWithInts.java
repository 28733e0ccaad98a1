/*
 * Restart lambda that re-runs AccountStatsSection with the three ints and the flags captured at
 * the last composition.
 */
package com.selvemex.tv.presentation.screens.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.NoResult;

public final class RecomposeCallWithInts implements callbacks.ComposableContent {
    public final int arg0;
    public final int arg1;
    public final int arg2;
    public final int changedFlags;

    public RecomposeCallWithInts(int i, int i2, int i3, int i4) {
        this.arg0 = i;
        this.arg1 = i2;
        this.arg2 = i3;
        this.changedFlags = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer's own changed int is discarded; only the saved flags, with the force bit 1
        // ORed in, are passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
        int i = this.arg0;
        int i2 = this.arg1;
        int i3 = this.arg2;
        // arg2 goes after the composer rather than next to arg0 and arg1, which follows
        // AccountStatsSection's parameter order, not the field order.
        ProfileScreenKt.AccountStatsSection(i, i2, composer, i3, iUpdateChangedFlags);
        return NoResult.INSTANCE;
    }
}
