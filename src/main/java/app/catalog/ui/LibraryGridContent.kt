/*
 * Fills a lazy grid with rows in a fixed order: the header, the filter row, an empty-state row
 * when no items are visible, one cell per visible item and a footer. Every row except the item
 * cells spans the full grid width. The grid reads uiState when this lambda runs, so the rows
 * reflect the state at that moment.
 */
package app.catalog.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.catalog3.PosterCardStyle

/**
 * Content of the library's lazy grid: header rows, an empty-state row when
 * there is nothing to show, the item cells and a trailing footer row.
 */
class LibraryGridContent(
    val expanded: Boolean,
    val uiState: MutableState<LibraryUiState>,
    val listState: u1.x,
    val itemActions: LambdaAction,
    val selectionState: MutableState<*>,
    val selectedIds: Map<*, *>,
    val filterState: MutableState<*>,
    val itemContent: Function3<*, *, *, *>,
    val onItemClick: PosterCardStyle,
    scrollState: MutableState<*>,
    sortState: MutableState<*>,
) : (LazyGridScope) -> Unit {
    /**
     * The mutable constructor values are stored typed as read-only State, so this class cannot
     * write through them and only hands them on for reading.
     */
    val scrollState: State<*> = scrollState
    val sortState: State<*> = sortState

    override fun invoke(lazyGrid: LazyGridScope) {
        lazyGrid.item(span = { GridItemSpan(maxLineSpan) }) {
            LibraryHeaderContent(0, uiState, expanded)()
        }
        lazyGrid.item(span = { GridItemSpan(maxLineSpan) }) {
            LibraryFilterRow(listState, itemActions, uiState, selectionState)
        }
        if (uiState.value.visibleItems.isEmpty()) {
            lazyGrid.item(span = { GridItemSpan(maxLineSpan) }) {
                LibraryEmptyState()
            }
        }

        val visibleItems = uiState.value.visibleItems
        // Items are keyed by id, so ids must be unique within visibleItems, because the lazy grid
        // rejects duplicate keys.
        lazyGrid.items(visibleItems, key = { it.id }) { item ->
            LibraryGridItem(item, selectedIds, filterState, itemContent, onItemClick, scrollState, sortState)
        }
        lazyGrid.item(span = { GridItemSpan(maxLineSpan) }) {
            LibraryGridFooter()
        }
    }
}
