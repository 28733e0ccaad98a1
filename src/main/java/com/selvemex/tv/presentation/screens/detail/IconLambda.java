/*
 * Re-calls DetailScreenKt.TvPillChip with the title, icon, tint and background captured at
 * construction. It also passes the given composer, the saved flags with their lowest bit set and
 * passed through updateChangedFlags, and extra unchanged.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {

    public final int changedFlags;
    public final int extra;
    public final String title;
    public final ImageVector icon;
    public final long tint;
    public final long background;

    public IconLambda(String str, ImageVector imageVector, long j, long j2, int i, int i2) {
        this.title      = str;
        this.icon       = imageVector;
        this.tint       = j;
        this.background = j2;
        this.changedFlags = i;
        this.extra = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit is idempotent: saved flags of 6 become 7, and 7 stays 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i = this.extra;
        DetailScreenKt.TvPillChip(this.title, this.icon, this.tint, this.background, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
