/*
 * Builds per-index item lambdas for two lazy collections: one draws player options as rows, the
 * other draws grid entries as cards. Each lambda fetches its item by index, works out which focus
 * modifiers that item gets, and wraps the select and action callbacks around it. The grid lambda
 * needs lookup to hold every entry's key, because getValue throws for a missing key.
 */
package app.player2

import androidx.compose.runtime.Composable
import app.grid.GridEntry
import app.grid.ui.GridEntryCard

/**
 * Item content for the option list. The selected option, or the last entry of [lastItems]
 * when nothing is selected, receives [selectedFocus].
 */
internal fun optionListItemContent(
    items: List<PlayerOption>,
    selectedIndex: Int,
    onItemSelect: (PlayerOption) -> Unit,
    onItemAction: (PlayerOption) -> Unit,
    modifier: u1.x,
    lastItems: List<PlayerOption>,
    selectedFocus: u1.x
): @Composable c0.c_2.(Int) -> Unit = { index ->
    val option = items[index]
    val isSelected = option.id == selectedIndex
    val focus = if (option.id != selectedIndex && (selectedIndex >= 0 || option != lastItems.lastOrNull())) {
        // selectedIndex is compared with option ids. With selectedIndex -1, only an option equal
        // to the last element of lastItems gets selectedFocus. With selectedIndex 3, only the
        // option whose id is 3 gets it.
        null
    } else {
        selectedFocus
    }
    LiveTvStreamHelper.OptionRow(
        option,
        isSelected,
        { onItemSelect(option) },
        { onItemAction(option) },
        modifier,
        focus
    )
}

/**
 * Item content for the entry grid. Items before [selectedIndex] also receive [modifier].
 */
internal fun gridEntryItemContent(
    items: List<GridEntry>,
    searchQuery: String,
    lookup: Map<String, u1.x>,
    selectedIndex: Int,
    modifier: u1.x,
    onItemSelect: (GridEntry) -> Unit,
    onItemAction: (GridEntry) -> Unit
): @Composable d0.l_2.(Int) -> Unit = { index ->
    val entry = items[index]
    val isSelected = entry.key == searchQuery
    val focus = lookup.getValue(entry.key)
    val firstRowFocus = if (index < selectedIndex) modifier else null
    GridEntryCard(
        entry,
        isSelected,
        focus,
        firstRowFocus,
        { onItemSelect(entry) },
        { onItemAction(entry) }
    )
}
