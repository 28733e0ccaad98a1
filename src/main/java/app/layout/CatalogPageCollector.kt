/*
 * Applies each catalog page result to the SearchViewModel state. On success it merges the page
 * with the items already shown, drops duplicates and, optionally, unreleased entries. It then
 * splits the list into loaded and pending parts and updates paging. On error it stops paging, and
 * loading results are ignored.
 */
package app.layout

import com.alsario.tvv3.domain.model.CatalogRow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import result.CatalogError
import result.CatalogLoading
import result.CatalogResult
import app.error.CatalogSuccess
import util.removeUnreleased
import java.time.LocalDate

internal class CatalogPageCollector(
  private val isRefresh: Boolean,
  private val viewModel: SearchViewModel,
  private val seenCount: Int,
  private val page: Int,
) : FlowCollector<CatalogResult<CatalogRow>> {
  override suspend fun emit(value: CatalogResult<CatalogRow>) {
    when (value) {
      is CatalogSuccess<*> -> {
        val catalogData = value.data
        val items = catalogData.items
        val seen = if (isRefresh) {
          emptyList()
        } else {
          // Pending items count as seen, so a following page is deduplicated against everything
          // fetched so far.
          viewModel.uiState.value.loadedItems + viewModel.uiState.value.pendingItems
        }
        val seenKeys = seen.asSequence().map { "${it.apiType}:${it.id}" }.toSet()
        // True when no item is unseen, which includes an empty page.
        val newestInPage = !items.any { item -> "${item.apiType}:${item.id}" !in seenKeys }
        val merged = if (!isRefresh) seen + items else items
        // distinctBy keeps the first occurrence, so already seen items keep their position and
        // repeated page items are dropped.
        val uniqueMerged = merged.distinctBy { "${it.apiType}:${it.id}" }
        val filteredItems = if (viewModel.hideReleased) {
          val today = LocalDate.now()
          // Items for which removeUnreleased returns true are dropped.
          uniqueMerged.filterNot { it.removeUnreleased(today) }
        } else {
          uniqueMerged
        }
        val extendPage = !isRefresh && viewModel.refreshInFlight
        // For example, seenCount 120 gives keepCount 120, or 170 when extendPage is set. A
        // seenCount of 40 is raised to 100, and a refresh always keeps 100.
        val keepCount = if (isRefresh) {
          100
        } else {
          (if (extendPage) seenCount + 50 else seenCount).coerceAtLeast(100)
        }

        val newLoadedItems = filteredItems.take(keepCount)
        // Anything beyond keepCount waits in pendingItems rather than being discarded.
        val newPendingItems = filteredItems.drop(keepCount)
        // A follow-up page without unseen items ends paging and keeps the current page
        val keepPage = !isRefresh && newestInPage

        viewModel.uiState.update {
          it.copy(
            isLoading = false,
            isLoadingMore = false,
            loadedItems = newLoadedItems,
            pendingItems = newPendingItems,
            hasMore = if (keepPage) false else catalogData.hasMore,
            currentPage = if (keepPage) it.currentPage else page
          )
        }
        viewModel.refreshInFlight = false
      }

      is CatalogError -> {
        viewModel.refreshInFlight = false
        viewModel.uiState.update { state ->
          state.copy(isLoading = false, isLoadingMore = false, hasMore = false)
        }
      }

      CatalogLoading -> Unit
    }
  }
}
