/*
 * The home view model's catalog row loads, as DetailWatchAction's row load calls them: which addon
 * catalogs the home shows (applyAddonCatalogs; catalogs that need extra input, such as search, and
 * live channel catalogs are not home rows), and the load of one catalog's first page into its row
 * (loadCatalogRow: at most four at once, the row published as it arrives, the loading flag cleared
 * when the last load of the batch ends).
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.catalog.CatalogRepository
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogDescriptor
import com.alsario.tvv3.domain.model.CatalogRow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withPermit

/** A catalog that is no home row: one that needs extra input (search), or a live channel catalog. */
fun isExcludedCatalog(descriptor: CatalogDescriptor): Boolean =
    descriptor.extras.any { it.name.equals("search", true) && it.isRequired } || descriptor.apiType.equals("tv", true) || descriptor.apiType.equals("live-tv", true) ||
        descriptor.apiType.equals("channel", true)

/**
 * Takes the addons' home catalogs as the visible rows: those the catalog order screen saved first,
 * in its order, then the rest in addon and catalog order, leaving out the catalogs switched off
 * there (by key or legacy key, as that screen counts them). A changed set starts a new load generation.
 */
suspend fun HomeViewModel2.applyAddonCatalogs(addons: List<Addon>) {
    val order = layoutPreferenceDataStore.catalogOrder.first()
    val disabled = layoutPreferenceDataStore.disabledCatalogKeys.first().toSet()
    val keys = addons.flatMap { addon ->
        addon.catalogs
            .filter { descriptor -> !descriptor.adult && !isExcludedCatalog(descriptor) }
            .filterNot { "${addon.baseUrl}_${it.apiType}_${it.id}_${it.name}" in disabled }
            .map { descriptor -> rowKey(addon.id, descriptor.apiType, descriptor.id) }
    }.distinct().filterNot { it in disabled }.sortedBy { order.indexOf(it).takeIf { i -> i >= 0 } ?: Int.MAX_VALUE }
    if (keys != visibleCatalogKeys) {
        visibleCatalogKeys = keys
        loadGeneration.incrementAndGet()
    }
}

/**
 * Loads the first page of one catalog into its row. The row is stored and published when the page
 * arrives (an error leaves no row); either way the load counts as done for this generation.
 */
fun HomeViewModel2.loadCatalogRow(addon: Addon, descriptor: CatalogDescriptor, generation: Long, publish: Boolean) {
    val key = rowKey(addon.id, descriptor.apiType, descriptor.id)
    val job = viewModelScope.launch {
        activeCatalogKeys.add(key)
        try {
            catalogLimiter.withPermit {
                val result = runCatching {
                    CatalogRepository.loadCatalog(
                        catalogRepository,
                        addon.baseUrl,
                        addon.id,
                        addon.name,
                        descriptor.id,
                        descriptor.name,
                        descriptor.apiType,
                        0,
                        descriptor.pageSize ?: 50,
                        descriptor.supportsPaging,
                    ).first { it !is CatalogEventNone }
                }.getOrNull()
                val row = (result as? CatalogSuccess<*>)?.data as? CatalogRow
                if (row != null) {
                    synchronized(rowsLock) { catalogRowsById[key] = row }
                }
            }
        } finally {
            activeCatalogKeys.remove(key)
            loadedCatalogKeys.add("$generation:$key")
            if (pendingCatalogLoads.decrementAndGet() <= 0) {
                pendingCatalogLoads.set(0)
                isLoadingCatalogs = false
            }
            if (publish) updateRows()
        }
    }
    synchronized(catalogJobs) { catalogJobs[key] = job }
}
