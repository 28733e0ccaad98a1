/*
 * Switches the search screen into or out of catalog browsing and requests one catalog page at a
 * time. CatalogLoadJob reads a uiState snapshot, marks loading and builds the paging and genre
 * parameters. Every emitted result goes to CatalogPageCollector, which writes the merged items
 * back into that same state.
 */
package app.layout

import kotlinx.coroutines.flow.update

internal class CatalogModeJob(
  private val viewModel: SearchViewModel,
) {
  suspend operator fun invoke(showCatalog: Boolean) {
    viewModel.uiState.update { current ->
      current.copy(showCatalog = showCatalog)
    }

    if (showCatalog) {
      viewModel.loadCatalogs()
    } else {
      // Cancels the job held in loadJob, if any, before the loading flags and both item lists are
      // reset.
      viewModel.loadJob?.cancel()
      viewModel.uiState.update { state ->
        state.copy(
          isLoading = false,
          isLoadingMore = false,
          loadedItems = emptyList(),
          pendingItems = emptyList(),
        )
      }
    }
  }
}

internal class CatalogLoadJob(
  private val viewModel: SearchViewModel,
  private val isRefresh: Boolean,
) {
  suspend operator fun invoke() {
    // Taken before the refresh reset below, so seenCount and currentPage still describe the state
    // from before this call.
    val currentState = viewModel.uiState.value
    // Catalogs are only browsed while the search query is empty
    if (currentState.query.trim().isNotEmpty()) return

    val catalogOption = currentState.catalogs.firstOrNull { it.key == currentState.selectedCatalogKey }
    if (catalogOption == null) return

    if (isRefresh) {
      // The collector enlarges its keep count only when a non-refresh load finds this flag set.
      viewModel.refreshInFlight = false
      viewModel.uiState.update { state ->
        state.copy(
          isLoading = true,
          loadedItems = emptyList(),
          pendingItems = emptyList(),
          hasMore = true,
          currentPage = 1,
        )
      }
    } else {
      viewModel.uiState.update { state -> state.copy(isLoadingMore = true) }
    }

    val page = if (isRefresh) 1 else currentState.currentPage + 1
    // Offset of the page's first item. For example, page 3 with skipStep 20 gives skip 40, and
    // page 1 always starts at 0.
    val skip = if (page > 1) (page - 1) * catalogOption.skipStep else 0
    val seenCount = currentState.loadedItems.size
    // A selected genre value that this catalog doesn't list yields null, so no genre parameter is
    // sent.
    val selectedGenreOption = currentState.selectedGenre?.let { v -> catalogOption.genres.firstOrNull { g -> g.value == v } }
    val extraParams: Map<String, String> = buildMap {
      val option = selectedGenreOption
      if (option != null && option.value.isNotBlank() && option.requestKey.isNotBlank()) {
        put(option.requestKey, option.value)
      }
    }

    viewModel.repository.createCatalogSource(
      addonId = catalogOption.addonId,
      catalogId = catalogOption.catalogId,
      addonName = catalogOption.addonName,
      addonBaseUrl = catalogOption.addonBaseUrl,
      catalogName = catalogOption.catalogName,
      type = catalogOption.type,
      skip = skip,
      skipStep = catalogOption.skipStep,
      extraParams = extraParams,
    ).collect(CatalogPageCollector(isRefresh, viewModel, seenCount, page))
  }
}
