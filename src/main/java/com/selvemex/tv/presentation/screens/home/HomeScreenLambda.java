/*
 * Captures the arguments of one of three composable calls so Compose can rerun it: the home
 * vertical grid, the home screen or the series hero section. Each constructor fixes kind and
 * stores its arguments in the shared Object and Function fields. invoke casts those fields back to
 * the types of the call that kind selects. The same field therefore holds different things per
 * kind: handler is the last Function1 for the grid but the first Function0 for the hero section.
 * Both flags words go through updateChangedFlags, and only changed gets its lowest bit set.
 */
package com.selvemex.tv.presentation.screens.home;

import T3.A_2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.selvemex.tv.domain.model.Episode;
import com.selvemex.tv.domain.model.SeriesDetails;
import com.selvemex.tv.presentation.screens.series.SeriesDetailScreenKt;
import com.selvemex.tv.presentation.screens.series.SeriesResumeInfo;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {
    // Selects the composable to recompose: 0 grid, 1 home screen, 2 series hero section
    public final int kind;
    /**
     * Second flags word, passed on as given, without the extra low bit that changed receives.
     */
    public final int unchanged;
    public final Object primary;
    public final int changed;
    public final Object secondary;
    public final Object tertiary;
    public final Object data;
    public final Function handler;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    public final Object extra4;
    public final Function extra5;
    public final Object extra6;

    /**
     * Grid constructor: the Function2 goes into extra5 and the last Function1 into handler,
     * matching the argument order that case 0 rebuilds.
     */
    public HomeScreenLambda(HomeData homeData, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function2 function2, Function1 function16, ScrollState scrollState, A_2 scope, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.data = homeData;
        this.primary = function1;
        this.secondary = function12;
        this.tertiary = function13;
        this.extra3 = function14;
        this.extra4 = function15;
        this.handler = function16;
        this.extra5 = function2;
        this.extra1 = scrollState;
        this.extra2 = scope;
        this.extra6 = modifier;
        this.changed = i;
        this.unchanged = i2;
    }

    /**
     * Home screen constructor: fields are filled in parameter order, and case 1 reads them back in
     * that same order.
     */
    public HomeScreenLambda(Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function14, Function1 function15, Function2 function2, HomeViewModel homeViewModel, int i, int i2) {
        this.kind = 1;
        this.primary = function1;
        this.secondary = function12;
        this.tertiary = function13;
        this.data = function0;
        this.handler = function02;
        this.extra1 = function03;
        this.extra2 = function04;
        this.extra3 = function14;
        this.extra4 = function15;
        this.extra5 = function2;
        this.extra6 = homeViewModel;
        this.changed = i;
        this.unchanged = i2;
    }

    /**
     * Series hero constructor: the five Function0 values go to handler, extra5, extra1, extra2 and
     * extra6, which the default branch passes on in that order.
     */
    public HomeScreenLambda(SeriesDetails seriesDetails, Episode episode, Episode episode2, Integer num, SeriesResumeInfo seriesResumeInfo, FocusRequester focusRequester, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.kind = 2;
        this.data = seriesDetails;
        this.primary = episode;
        this.secondary = episode2;
        this.tertiary = num;
        this.extra3 = seriesResumeInfo;
        this.extra4 = focusRequester;
        this.handler = function0;
        this.extra5 = function02;
        this.extra1 = function03;
        this.extra2 = function04;
        this.extra6 = function05;
        this.changed = i;
        this.unchanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set kind, so it is 0, 1 or 2, and the default branch serves 2. If
        // a constructor's field assignment changes without the matching cast here, the call fails
        // with ClassCastException at recomposition, not at construction.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // With changed 2 and unchanged 0, the grid receives updateChangedFlags(3) and
                // updateChangedFlags(0).
                HomeScreenKt.HomeVerticalGrid((HomeData) this.data, (Function1) this.primary, (Function1) this.secondary, (Function1) this.tertiary, (Function1) this.extra3, (Function1) this.extra4, (Function2) this.extra5, (Function1) this.handler, (ScrollState) this.extra1, (A_2) this.extra2, (Modifier) this.extra6, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.unchanged));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                HomeScreenKt.HomeScreen((Function1) this.primary, (Function1) this.secondary, (Function1) this.tertiary, (Function0) this.data, (Function0) this.handler, (Function0) this.extra1, (Function0) this.extra2, (Function1) this.extra3, (Function1) this.extra4, (Function2) this.extra5, (HomeViewModel) this.extra6, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.unchanged));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                SeriesDetailScreenKt.seriesHeroSection((SeriesDetails) this.data, (Episode) this.primary, (Episode) this.secondary, (Integer) this.tertiary, (SeriesResumeInfo) this.extra3, (FocusRequester) this.extra4, (Function0) this.handler, (Function0) this.extra5, (Function0) this.extra1, (Function0) this.extra2, (Function0) this.extra6, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.unchanged));
                return Unit.INSTANCE;
        }
    }
}
