/*
 * Applies one loader emission to the view model's uiState through a compare-and-set retry loop.
 * Each pass rereads the current state and builds the next state from it. It retries if another
 * writer changed uiState in the meantime, so concurrent loaders never overwrite each other's
 * fields. Variant 0 expects a Pair of numbers and any other variant expects a DataBundle, and a
 * value of the wrong shape throws ClassCastException.
 */
package app.catalog.ui

import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.AuthState
import com.alsario.tvv3.domain.model.LibrarySourceMode

/** Applies one emission of a Library loader to the screen state, picked by [variant]. */
class LibraryStateUpdater(private val viewModel: LibraryViewModel, private val variant: Int) {
    suspend fun update(value: Any?) {
        when (variant) {
            0 -> updateDimensions(value as Pair<*, *>)
            else -> updateFromBundle(value as DataBundle)
        }
    }

    private fun updateDimensions(pair: Pair<*, *>) {
        val width = (pair.first as Number).toInt()
        val radius = (pair.second as Number).toInt()
        val uiState = viewModel.uiState
        while (true) {
            val current = uiState.value
            var next = current
            // When the size is unchanged, next stays the same instance, and the compare-and-set
            // writes back an equal state.
            if (next.posterCardWidthDp != width || next.posterCardCornerRadiusDp != radius) {
                next = next.copy(posterCardWidthDp = width, posterCardCornerRadiusDp = radius)
            }
            if (uiState.compareAndSet(current, next)) break
        }
    }

    private fun updateFromBundle(it: DataBundle) {
        val mode = it.sourceMode
        val syncing = it.isSyncing
        val items = it.items
        val tabs = it.listTabs
        val sortKey = it.persistedSortKey
        val auth = it.authState
        val uiState = viewModel.uiState
        while (true) {
            val current = uiState.value
            val state = current
            // With no type tab selected, this falls back to a tab with the ALL key and the
            // localized "all" name.
            val currentTypeTabSelected = state.selectedTypeTab ?: LibraryTypeTab(key = LibraryTypeTab.ALL.key, name = viewModel.context.getString(R.string.library_type_all))
            val availableSortOptions = Filter.SORT_OPTIONS
            // A persisted sort key wins over the sort already in state. An unknown key, for
            // example one that matches no Filter entry, yields null, so the current selection
            // stays.
            val persistedSort = if (sortKey != null) Filter.entries.find { it.key == sortKey } else null
            val selectedSort = persistedSort ?: state.selectedSortOption
            // A selection outside SORT_OPTIONS is replaced with ADDED_DESC.
            val currentSortSelected = if (availableSortOptions.contains(selectedSort)) selectedSort else Filter.ADDED_DESC
            val isAlsaRioAccount = mode == LibrarySourceMode.LOCAL && auth is AuthState.FullAccount
            // The loading state shows only while syncing with no items yet. For example, syncing
            // with 12 cached items gives isLoading false, and the grid stays visible.
            val isLoadingLibrary = syncing && items.isEmpty()
            val next = viewModel.finalizeState(state.copy(sourceMode = mode, allItems = items, listTabs = tabs, availableSortOptions = availableSortOptions, selectedTypeTab = currentTypeTabSelected, selectedSortOption = currentSortSelected, isAlsaRioAccount = isAlsaRioAccount, isLoading = isLoadingLibrary, isSyncing = syncing))
            if (uiState.compareAndSet(current, next)) break
        }
    }
}
