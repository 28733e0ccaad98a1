/*
 * Restart lambda for SeriesDetailScreenKt.HeroEpisodePreview. It captures the index, resume info,
 * modifier and changed flags, and replays them each time Compose re-runs the preview scope.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeriesSectionLambda implements Function2 {
    public final int index;
    public final SeriesResumeInfo uiState;
    public final Modifier modifier;
    public final int changed;

    public SeriesSectionLambda(int i, SeriesResumeInfo seriesResumeInfo, Modifier modifier, int i2) {
        this.index = i;
        this.uiState = seriesResumeInfo;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; changed | 1 passes through updateChangedFlags
        // before the call.
        SeriesDetailScreenKt.HeroEpisodePreview(this.index, this.uiState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
