/*
 * Restart lambda for SeriesDetailScreenKt.seriesDetailScreen. It keeps the three strings,
 * progress, rating, year, callbacks and view model given at construction, and passes them to that
 * function each time Compose re-runs the scope.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeriesHeaderLambda implements Function2 {
    public final int changed;
    public final String images;
    public final Integer rating;
    public final String subtitle;
    public final Function0 onBack;
    public final Function1 onSelectSeason;
    public final Function1 onPlayResume;
    public final float progress;
    public final String posterUrl;
    public final Integer year;
    public final SeriesDetailViewModel viewModel;

    /**
     * The first string goes to images, the second to subtitle and the third to posterUrl. Rating
     * and year are boxed Integers, so absent values pass through as null.
     */
    public SeriesHeaderLambda(String str, String str2, float f, Integer num, Integer num2, String str3, Function0 clickAction, Function1 valueCallback, Function1 valueCallback2, SeriesDetailViewModel seriesDetailViewModel, int i) {
        this.images = str;
        this.subtitle = str2;
        this.progress = f;
        this.rating = num;
        this.year = num2;
        this.posterUrl = str3;
        this.onBack = clickAction;
        this.onSelectSeason = valueCallback;
        this.onPlayResume = valueCallback2;
        this.viewModel = seriesDetailViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Arguments are passed in constructor order; the stored view model reference goes through
        // unchanged, so each re-run uses the same view model instance.
        SeriesDetailScreenKt.seriesDetailScreen(this.images, this.subtitle, this.progress, this.rating, this.year, this.posterUrl, this.onBack, this.onSelectSeason, this.onPlayResume, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
