/*
 * Re-calls one of two list composables with the captured list, click callback and modifier. Kind 0
 * draws DetailScreenKt.SeasonsSection, and any other kind draws HomeScreenKt.HorizontalCarousel.
 * Both get the saved flags with their lowest bit set and passed through updateChangedFlags.
 */
package com.selvemex.tv.presentation.screens.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selvemex.tv.presentation.screens.home.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContentLambda implements Function2 {

    public final int changedFlags;
    public final List items;
    public final int kind;
    public final Function1 onClick;

    public final Modifier modifier;

    /**
     * The fourth argument is the saved flags and the fifth is kind; swapping them would pick the
     * wrong composable.
     */
    public ListContentLambda(List list, Function1 onClick, Modifier modifier, int i, int i2) {
        this.kind       = i2;
        this.items      = list;
        this.onClick    = onClick;
        this.modifier     = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DetailScreenKt.SeasonsSection(this.items, this.onClick, (Modifier) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, such as 1 or -1, takes this branch.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.HorizontalCarousel(this.items, this.onClick, (Modifier) this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
