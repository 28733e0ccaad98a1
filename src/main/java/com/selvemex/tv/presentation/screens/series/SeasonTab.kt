package com.selvemex.tv.presentation.screens.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.selvemex.tv.domain.model.Season

/**
 * One season of a seasons rail at [index]: the rail's SeasonRailItem, selected while it is
 * [selectedSeason]; focusing it reports [onRailFocused] and clicking it picks the season.
 */
@Composable
fun SeasonTab(index: Int, season: Season, onRailFocused: () -> Unit, selectedSeason: Season, onSeasonSelected: (Season) -> Unit) {
    SeasonRailItem(
        season = season,
        isSelected = season.id == selectedSeason.id,
        onClick = { onSeasonSelected(season) },
        modifier = Modifier.onFocusChanged { if (it.isFocused) onRailFocused() }
    )
}
