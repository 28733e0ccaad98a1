/*
 * Restart lambda for SeriesDetailScreenKt.SeriesDetailContent. It holds the series details,
 * selected season, resume info and four callbacks, and calls that function again with a fresh
 * Composer whenever Compose recomposes the scope.
 */
package com.selvemex.tv.presentation.screens.series;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selvemex.tv.domain.model.Season;
import com.selvemex.tv.domain.model.SeriesDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeriesDetailContentLambda implements Function2 {
    public final int changed;
    public final SeriesDetails seriesDetails;
    public final Season selectedSeason;
    public final SeriesResumeInfo uiState;
    public final Function1 onSeasonSelect;
    public final Function1 onEpisodeSelect;
    public final Function1 onPlayEpisode;
    public final Function0 onRetry;

    /**
     * Parameters are stored and later passed in the order SeriesDetailContent takes them: details,
     * season, resume info, retry action, then the season, episode and play callbacks. Keep both
     * lists in step, because the three Function1 callbacks share a type and could be swapped
     * without a compile error.
     */
    public SeriesDetailContentLambda(SeriesDetails seriesDetails, Season season, SeriesResumeInfo seriesResumeInfo, Function0 clickAction, Function1 valueCallback, Function1 valueCallback2, Function1 valueCallback3, int i) {
        this.seriesDetails = seriesDetails;
        this.selectedSeason = season;
        this.uiState = seriesResumeInfo;
        this.onRetry = clickAction;
        this.onSeasonSelect = valueCallback;
        this.onEpisodeSelect = valueCallback2;
        this.onPlayEpisode = valueCallback3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is unused; changed | 1 goes through updateChangedFlags before
        // being passed on.
        SeriesDetailScreenKt.SeriesDetailContent(this.seriesDetails, this.selectedSeason, this.uiState, this.onRetry, this.onSeasonSelect, this.onEpisodeSelect, this.onPlayEpisode, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
