/*
 * Holds the arguments of one HomeCategorySwiper call so Compose can run it again. invoke takes a
 * Composer and an Integer, as a restart block does. It then calls HomeCategorySwiper with the
 * captured sections, click handlers, scroll state, scope and modifier. The captured flags word
 * gets its lowest bit set before it is passed on.
 */
package com.selvemex.tv.presentation.screens.home;

import T3.A_2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSectionsLambda implements Function2 {
    /**
     * Both branches of invoke make the same call, so this value does not change the result.
     */
    public final int kind;
    public final int changed;
    public final List sections;
    public final Function1 onCategoryClick;
    public final Function1 onItemClick;
    public final ScrollState scrollState;
    public final A_2 scope;
    public final Modifier modifier;

    public ContentSectionsLambda(List list, Function1 function1, Function1 function12, ScrollState scrollState, A_2 scope, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.sections = list;
        this.onCategoryClick = function1;
        this.onItemClick = function12;
        this.scrollState = scrollState;
        this.scope = scope;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, changed 4 becomes 4 | 1 = 5 before updateChangedFlags adjusts it.
                HomeScreenKt.HomeCategorySwiper(this.sections, this.onCategoryClick, this.onItemClick, this.scrollState, this.scope, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeScreenKt.HomeCategorySwiper(this.sections, this.onCategoryClick, this.onItemClick, this.scrollState, this.scope, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
