/*
 * Holds the catalog order screen state and reorders its rows. Loading starts as soon as the view
 * model is created. A move is computed from the current items, and the new key order is handed to
 * applyCatalogOrder on the view model scope.
 */
package catalog.order

import app.account.AddonManifestBuilder
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CatalogOrderViewModel(
    val context: Context,
    val addonRepository: AddonManifestBuilder,
    val collectionsDataStore: CollectionsDataStore,
    val layoutPreferenceDataStore: LayoutPreferenceStore
) : ViewModel() {
    /**
     * Starts in the loading state with no rows.
     */
    private val mutableUiState = MutableStateFlow(
        CatalogOrderUiState(
            isLoading = true,
            items = emptyList()
        )
    )

    val uiState: StateFlow<CatalogOrderUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch { loadCatalogOrder() }
    }

    fun moveItem(
        offset: Int,
        key: String
    ) {
        val currentItems = mutableUiState.value.items
        val keys = currentItems.map { it.key }
        val currentIndex = keys.indexOf(key)
        // Unknown keys and moves past either end are ignored.
        if (currentIndex == -1) return
        val targetIndex = currentIndex + offset
        if (targetIndex !in keys.indices) return
        // Example: with keys [a, b, c], moving c by -1 removes index 2 and inserts it at index 1,
        // giving [a, c, b].
        val updatedKeys = keys.toMutableList().apply { add(targetIndex, removeAt(currentIndex)) }
        viewModelScope.launch { applyCatalogOrder(updatedKeys) }
    }

    /**
     * Follows the installed addons, the collections and the layout store's order, disabled keys and
     * labels, and publishes the ordered rows on every change.
     */
    private suspend fun loadCatalogOrder() {
        val loader = CatalogOrderLoader(this)
        combine(
            addonRepository.installedAddons(),
            collectionsDataStore.collections,
            layoutPreferenceDataStore.catalogOrder,
            layoutPreferenceDataStore.disabledCatalogKeys,
            layoutPreferenceDataStore.catalogCustomLabels,
        ) { addons, collections, layoutKeys, disabledKeys, customLabels ->
            loader.load(addons, collections, layoutKeys, disabledKeys, customLabels)
        }.collect { items ->
            mutableUiState.value = CatalogOrderUiState(isLoading = false, items = items)
        }
    }

    /** Saves the new order; the rows follow from the store. */
    private suspend fun applyCatalogOrder(keys: List<String>) {
        layoutPreferenceDataStore.setCatalogOrder(keys)
    }
}
