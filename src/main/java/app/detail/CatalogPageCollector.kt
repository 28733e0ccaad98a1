/*
 * Applies the results of a home catalog row's load-more request (kind 12: the home view model, the
 * row's key). A loaded page is added to the row's items (an item already shown is not added
 * again), the row's page and has-more flag follow the page, and its loading flag is cleared; an
 * error only clears the loading flag. Either way the key leaves the view model's loading set, so a
 * later load-more can start. Loading results are ignored.
 */
package app.detail

import app.error.ApiError
import app.error.ApiErrorBase
import app.error.CatalogSuccess
import app.home.HomeViewModel2
import com.alsario.tvv3.domain.model.CatalogRow
import kotlinx.coroutines.flow.FlowCollector

internal class CatalogPageCollector(
    private val viewModel: HomeViewModel2,
    private val key: String,
    private val kind: Int,
) : FlowCollector<ApiErrorBase> {

    override suspend fun emit(value: ApiErrorBase) {
        val page = when (value) {
            is CatalogSuccess<*> -> value.data as? CatalogRow
            is ApiError -> null
            else -> return
        }
        synchronized(viewModel.rowsLock) {
            val row = viewModel.catalogRowsById[key]
            if (row != null) {
                val updated = if (page != null) {
                    val shown = row.items.map { it.id }.toSet()
                    row.copy(
                        items = row.items + page.items.filter { it.id !in shown },
                        currentPage = row.currentPage + 1,
                        hasMore = page.hasMore,
                        isLoading = false,
                    )
                } else {
                    row.copy(isLoading = false)
                }
                viewModel.catalogRowsById[key] = updated
                viewModel.publishRow(key, row, updated)
            }
        }
        while (true) {
            val loading = viewModel.loadingCatalogIdsFlow.value
            if (viewModel.loadingCatalogIdsFlow.compareAndSet(loading, loading - key)) break
        }
    }
}
