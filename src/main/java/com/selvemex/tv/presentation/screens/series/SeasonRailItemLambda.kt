/*
 * Builds the composable that renders one season in a lazy rail. It looks up the season by index
 * and marks it selected when its id equals the selected season's id; it is never selected when no
 * season is selected. It wires a click to that season.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import com.selvemex.tv.domain.model.Season

/**
 * Only index 0 gets preview key handling, and no focus requester is attached to any item.
 */
internal fun SeasonRailItemLambda(
    items: List<Season>,
    onFirstItemKey: () -> Unit,
    selectedSeason: Season?,
    onSeasonClick: (Season) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val season = items[index]
    val isSelected = selectedSeason != null && selectedSeason.id == season.id

    seasonRailItem(
        season = season,
        isSelected = isSelected,
        onClick = { onSeasonClick(season) },
        // Only the first season reacts to key events before they reach it.
        modifier = if (index == 0) Modifier.onPreviewKeyEvent(remember(onFirstItemKey) { FirstSeasonKeyHandler(onFirstItemKey) }) else Modifier,
    )
}
