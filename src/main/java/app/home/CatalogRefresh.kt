/*
 * Reconciles home screen focus with the current catalog: it prunes cached per-row data to valid
 * ids, then picks a focused row and column and writes them to the shared selection and focus
 * states. The first call with saved focus restores that spot, and later calls reuse the pending
 * row or the first row.
 */
package app.home

import app.slots.Counter
import app.slots.MutableState

class CatalogRefresh(
    private val positions: MutableMap<String, Int>,
    private val validIds: Set<String>,
    private val episodesByShow: MutableMap<String, MutableMap<String, Any?>>,
    private val showsById: MutableMap<String, Any?>,
    private val pendingById: MutableMap<String, Any?>,
    private val items: List<HeroCarouselRow>,
    private val preferredIds: Set<String>,
    private val state: HomeScreenFocusState,
    private val history: CatalogUiState,
    private val idByIndex: Map<Int, String>,
    private val itemsById: Map<String, HeroCarouselRow>,
    private val selection: PendingLoadState,
    private val counts: Map<String, Int>,
    private val genreIdsByShow: Map<String, Set<String>>,
    private val currentItem: MutableState<FocusedCatalogSelection?>,
    private val currentId: MutableState<String?>,
    private val isLoading: MutableState<Boolean>,
    private val focusedId: MutableState<String?>,
    private val indexState: Counter,
    private val previewState: MutableState<HeroPreview?>,
    private val focusedTitle: MutableState<String?>,
    private val focusIndex: MutableState<Int?>,
    private val counter: Counter,
    private val selectedId: MutableState<String?>,
) {
    operator fun invoke() {
        // Forgets positions and caches for ids that are no longer valid.
        positions.keys.retainAll(validIds)
        episodesByShow.keys.retainAll(validIds)
        showsById.keys.retainAll(validIds)
        pendingById.keys.retainAll(validIds)
        // Keeps only the episode keys of each row that are found in its genre set, and a row
        // without a genre set is emptied.
        items.forEach { row ->
            episodesByShow[row.key]?.keys?.retainAll(genreIdsByShow[row.key].orEmpty())
        }

        val currentRowId = currentItem.value?.payload?.itemId
        // Clears the current selection unless its item id is still among the preferred ids.
        if (currentRowId == null || currentRowId !in preferredIds) {
            currentItem.value = null
            currentId.value = null
        }
        items.forEach { row ->
            if (row.items.isNotEmpty() && row.key !in positions) {
                positions[row.key] = 0
            }
        }
        // Runs once, because setting isLoading before returning sends every later call down the
        // path below.
        if (!isLoading.value && state.hasSavedFocus) {
            val savedId = when {
                // Row index -1 means the continue watching row, and only while history has
                // entries.
                state.focusedRowIndex == -1 && history.entries.isNotEmpty() -> "continue_watching"
                state.focusedRowIndex >= 0 -> idByIndex[state.focusedRowIndex]
                else -> null
            }
            // Unknown ids fall back to the first row, so items must not be empty or first()
            // throws.
            val savedRow = savedId?.let { itemsById[it] } ?: items.first()
            val column = state.focusedItemIndex.takeIf { it >= 0 } ?: 0
            val rowItems = savedRow.items
            // A saved column of 9 in a 4-item row becomes 3, and an empty row gives 0.
            val column2 = column.coerceAtMost((rowItems.size - 1).coerceAtLeast(0))
            val key = savedRow.key

            selection.text = key
            selection.count = column2
            focusedId.value = key
            indexState.value = column2
            positions[key] = column2
            // Falls back to the last item's preview if the column has no item, and an empty row
            // gives null.
            previewState.value = rowItems.getOrNull(column2)?.preview ?: rowItems.lastOrNull()?.preview
            focusedTitle.value = key
            focusIndex.value = column2
            counter.value = counter.value + 1
            isLoading.value = true
            return
        }
        val shouldPreserveSelection = selection.text != null
        val pendingRow = selection.text?.let { itemsById[it] }
        val hasSelectedRow = pendingRow != null
        val firstRow = items.first()
        val savedSelectionMatches = selectedId.value != null && selection.text == selectedId.value
        // Keeps the pending row when it differs from the first row and still has content
        val preserveSelectedRow = shouldPreserveSelection && pendingRow != null && pendingRow.key != firstRow.key &&
            (counts[pendingRow.key] ?: 0) > 0 && !isLoading.value && !state.hasSavedFocus && savedSelectionMatches
        // A true preserveSelectedRow keeps the pending row, and otherwise the first row is selected.
        val selectedRow = pendingRow?.takeIf { preserveSelectedRow } ?: firstRow
        val key = selectedRow.key
        val rowItems = selectedRow.items
        val column = positions[key]?.coerceIn(0, (rowItems.size - 1).coerceAtLeast(0)) ?: 0

        selection.text = key
        selection.count = column
        focusedId.value = key
        indexState.value = column
        positions[key] = column
        previewState.value = rowItems.getOrNull(column)?.preview ?: rowItems.lastOrNull()?.preview
        // Runs only without saved focus, and only when nothing was pending, the pending row was
        // unknown, or preserveSelectedRow holds.
        if (!state.hasSavedFocus && (!shouldPreserveSelection || !hasSelectedRow || preserveSelectedRow)) {
            selectedId.value = key
            focusedTitle.value = key
            focusIndex.value = column
            counter.value = counter.value + 1
        }
    }
}
