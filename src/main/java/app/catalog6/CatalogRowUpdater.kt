/*
 * Sends values from catalog flows back into CatalogViewModel state or onto a combining channel,
 * depending on the action code given at construction. For single-row loads it replaces a tab's row
 * or records its error. For load-more it appends a page and drops duplicates. Any other action
 * forwards values to a Channel, tagged with the tab index. Successful updates and single-row
 * errors are followed by _refreshRows and then _persistRows on the same view model, so rows are
 * rebuilt before they are saved.
 */
package app.catalog6

import app.error.ApiError
import app.error.CatalogEvent
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.CatalogRow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield

internal class CatalogRowUpdater(
    private val target: Any,
    private val tabIndex: Int,
    private val action: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (action) {
            ACTION_SINGLE_ROW -> {
                val vm = target as CatalogViewModel
                when (val event = value as CatalogEvent<*>) {
                    is CatalogSuccess<*> -> {
                        vm._uiState.update { state ->
                            val tabs = state.tabs.toMutableList()
                            // A tabIndex beyond the current tab list leaves the tabs unchanged,
                            // but the refresh and persist calls below still run.
                            if (tabIndex < tabs.size) {
                                tabs[tabIndex] = tabs[tabIndex].copy(catalogRow = event.row as CatalogRow, isLoading = false)
                            }
                            state.copy(tabs = tabs)
                        }
                        vm._refreshRows()
                        vm._persistRows()
                    }
                    is ApiError -> {
                        vm._uiState.update { state ->
                            val tabs = state.tabs.toMutableList()
                            if (tabIndex < tabs.size) {
                                tabs[tabIndex] = tabs[tabIndex].copy(isLoading = false, error = event.message)
                            }
                            state.copy(tabs = tabs)
                        }
                        vm._refreshRows()
                        vm._persistRows()
                    }
                    CatalogEventNone -> {}
                }
            }
            ACTION_LOAD_MORE -> {
                val vm = target as CatalogViewModel
                when (val event = value as CatalogEvent<*>) {
                    is CatalogSuccess<*> -> {
                        vm._uiState.update { state ->
                            val tab = state.tabs.getOrNull(tabIndex) ?: return@update state
                            val currentRow = tab.catalogRow ?: return@update state
                            // Items are keyed by apiType plus id, so the same id under two types
                            // counts as two items. Example: current items A,B and a page of B,C
                            // merge to A,B,C.
                            val existingIds = currentRow.items
                                .map { "${it.apiType}:${it.id}" }
                                .toHashSet()
                            val newRow = event.row as CatalogRow
                            val uniqueNewItems = newRow.items
                                .filter { "${it.apiType}:${it.id}" !in existingIds }
                            val mergedItems = currentRow.items + uniqueNewItems
                            // A page that adds nothing new ends paging by forcing hasMore to
                            // false, so a source that keeps returning the same page is not asked
                            // again without end. The merged row takes all its other fields from
                            // the new page.
                            val updatedRow = newRow.copy(
                                items = mergedItems,
                                isLoadingMore = false,
                                hasMore = if (uniqueNewItems.isEmpty()) false else newRow.hasMore,
                            )
                            val tabs = state.tabs.toMutableList()
                            // Indexing directly is safe here because getOrNull above already
                            // returned early for an out-of-range tabIndex.
                            tabs[tabIndex] = tabs[tabIndex].copy(
                                catalogRow = updatedRow,
                            )
                            state.copy(tabs = tabs)
                        }
                        vm._refreshRows()
                        vm._persistRows()
                    }
                    is ApiError -> {
                        // On a load-more failure the existing items stay and only the loading flag
                        // is cleared. Unlike the other branches, rows are neither refreshed nor
                        // persisted.
                        vm._uiState.update { state ->
                            val tab = state.tabs.getOrNull(tabIndex) ?: return@update state
                            val currentRow = tab.catalogRow ?: return@update state
                            val tabs = state.tabs.toMutableList()
                            tabs[tabIndex] = tabs[tabIndex].copy(
                                catalogRow = currentRow.copy(isLoadingMore = false),
                            )
                            state.copy(tabs = tabs)
                        }
                    }
                    CatalogEventNone -> {}
                }
            }
            else -> {
                // Forwards the value, tagged with its index, to the combining channel
                (target as Channel<IndexedValue<Any?>>)
                    .send(IndexedValue(tabIndex, value))
                // Yielding after each send gives the channel's consumer a chance to run before the
                // next value is emitted.
                yield()
            }
        }
    }

    companion object {
        const val ACTION_SINGLE_ROW = 0
        const val ACTION_LOAD_MORE = 1
    }
}
