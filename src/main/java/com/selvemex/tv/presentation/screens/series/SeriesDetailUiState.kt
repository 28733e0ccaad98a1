/*
 * Holds series detail state: the series load result, the chosen season (if any) and an optional
 * resume entry.
 */
package com.selvemex.tv.presentation.screens.series

import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.WatchHistoryItem

import state.LoadResult

data class SeriesDetailUiState(
    val seriesState: LoadResult,
    val selectedSeason: Season?,
    val resumeItem: WatchHistoryItem?
)
