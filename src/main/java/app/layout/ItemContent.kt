/*
 * Returns a lazy-list item lambda that renders one tab as a SelectableChip, selected when the
 * current UI state's selectedTab equals tab.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.home.HomeCallbacks
import ui.style.ChipDefaults
import ui.style.SelectableChip

fun ItemContent(
    viewModel: UnifiedSearchViewModel,
    uiState: State<UnifiedSearchUiState>,
    tab: DrmConfig,
): @Composable LazyItemScope.() -> Unit {
    return {
        // Reading uiState.value inside the lambda makes the chip recompose whenever the state
        // changes.
        val isSelected = uiState.value.selectedTab == tab
        SelectableChip(
            selected = isSelected,
            textTransform = shimmerTextSpec(),
            iconTransform = shimmerPosterSpec(),
            shape = ChipDefaults.shape(RoundedCornerShape(10)),
            onClick = remember(viewModel, tab) {
                // Keyed on viewModel and tab, so the same TabSelectAction is reused across
                // recompositions.
                TabSelectAction(viewModel, tab)
            },
            labelBuilder = HomeCallbacks(tab, uiState),
        )
    }
}
