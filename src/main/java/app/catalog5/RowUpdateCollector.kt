/*
 * Applies each load event for one catalog row to the shared UI state. A success replaces the row,
 * or appends to it when paginated. An error keeps any loaded items and marks the row failed. A
 * none event changes nothing.
 */
package app.catalog5

import app.error.ApiError
import app.error.ApiErrorBase
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.CatalogRow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RowUpdateCollector(
    private val viewModel: CatalogViewModel,
    private val rowKey: String,
    private val isPaginated: Boolean,
) : FlowCollector<ApiErrorBase> {

    override suspend fun emit(value: ApiErrorBase) {
        val state = viewModel._uiState

        when (value) {
            is CatalogSuccess<*> -> {
                state.update { current ->
                    val existing = current.loadedRows[rowKey]
                    // Only new items are appended. With existing {a:1, a:2} and a page {a:2, a:3},
                    // the row becomes {a:1, a:2, a:3}.
                    val mergedRow = if (isPaginated && existing != null) {
                        // Items already shown are identified by "apiType:id"
                        val seen = existing.items.mapTo(HashSet()) { item -> "${item.apiType}:${item.id}" }
                        val unique = (value.data as CatalogRow).items.filterNot { item -> "${item.apiType}:${item.id}" in seen }
                        // A page that adds nothing new sets `hasMore` to false, whatever the
                        // response says, which stops further paging.
                        (value.data as CatalogRow).copy(items = existing.items + unique, isLoading = false, hasMore = if (unique.isEmpty()) false else (value.data as CatalogRow).hasMore)
                    } else (value.data as CatalogRow).copy(isLoading = false)

                    // Success clears the loading mark but does not remove the row from
                    // `failedRows`.
                    current.copy(
                        loadedRows = current.loadedRows + (rowKey to mergedRow),
                        loadingRows = current.loadingRows - rowKey,
                    )
                }
            }

            is ApiError -> state.update { current ->
                val existing = current.loadedRows[rowKey]
                // An error keeps the items already shown and clears their loading flag.
                current.copy(
                    loadedRows = if (existing != null) current.loadedRows + (rowKey to existing.copy(isLoading = false)) else current.loadedRows,
                    loadingRows = current.loadingRows - rowKey,
                    failedRows = current.failedRows + rowKey,
                )
            }

            // A none event leaves the state untouched.
            CatalogEventNone -> Unit
        }
    }
}
