/*
 * Holds the services and the mutable state that `CategoryLoader` and `RowUpdateCollector` write
 * through the public `_uiState`. The UI reads the read-only `uiStateFlow`.
 */
package app.catalog5

import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.account.XtreamClient
import app.repository.CatalogRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CatalogViewModel(
    val sessionRefreshService: AccountRepository,
    val xuiCatalogService: XtreamClient,
    val catalogRepository: CatalogRepository,
) : ViewModel() {
    /**
     * Starts with both flags false and every map and set empty.
     */
    val _uiState = MutableStateFlow(
        CatalogCategoryUiState(false, false, emptyMap(), emptyMap(), emptySet(), emptySet())
    )
    val uiStateFlow: StateFlow<CatalogCategoryUiState> = _uiState.asStateFlow()

    companion object {
        // `@JvmField` exposes the set to Java as a static field.
        @JvmField
        val categoryKinds = setOf("kids", "anime", "drama")
    }
}
