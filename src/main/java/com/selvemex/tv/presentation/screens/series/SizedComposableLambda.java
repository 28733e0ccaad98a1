/*
 * Restart lambda shared by two composables that each take a float and a Modifier: kind 0 redraws
 * SeriesDetailScreenKt.resumeProgressLine, and any other kind redraws
 * SearchResultCardKt.RatingBadge.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import search.components.SearchResultCardKt;

public final class SizedComposableLambda implements Function2 {
    /** Selects which composable this lambda calls. */
    public final int kind;
    public final float size;
    public final Modifier modifier;
    public final int changed;

    /**
     * The changed flags are the third argument and the kind the fourth, the reverse of the field
     * order. Swapping these two ints still compiles but calls the wrong composable or passes wrong
     * flags.
     */
    public SizedComposableLambda(float f, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.size = f;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The float reaches either target unchanged, so whether it is read as progress or as a
        // rating depends only on kind.
        switch (this.kind) {
            case 0:
                SeriesDetailScreenKt.resumeProgressLine(this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SearchResultCardKt.RatingBadge(this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
