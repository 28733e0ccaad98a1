package com.selvemex.tv.presentation.screens.category

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Effect body that observes the grid's scroll position and asks the ViewModel
 * for more content when the end of the loaded items is reached.
 */
internal class CategoryGridFlowEffect(
    private val enabled: Boolean,
    private val gridState: LazyGridState,
    private val state: State<CategoryUiState>,
    private val viewModel: CategoryViewModel
) {

    /**
     * Does nothing unless [enabled]; otherwise collects distinct scroll states
     * and delegates to [CategoryViewModel.loadMoreContent].
     */
    suspend fun execute() {
        if (!enabled) return
        snapshotFlow {
            // With nothing visible the index falls back to 0, so an empty grid (0 >= -1) counts as
            // at the end.
            val lastVisibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With 20 items, index 19 triggers; repeated true values are dropped, so one load per
            // arrival.
            lastVisibleIndex >= gridState.layoutInfo.totalItemsCount - 1 && !state.value.isLoadingMore
        }
            .distinctUntilChanged()
            .collect { shouldLoadMore ->
                if (shouldLoadMore && enabled) {
                    viewModel.loadMoreContent()
                }
            }
    }
}
