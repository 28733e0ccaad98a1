/*
 * The home view model's catalog refresh, as PeriodicRefresher calls it: the visible addon catalogs
 * to reload (collectRefreshTargets), the load of one of them in a generation (loadCatalog), and the
 * reload of every current catalog in a new generation (loadCatalogs, which returns when the loads
 * have ended).
 */
package app.home

import app.common.ViewModelSync
import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogDescriptor

fun CatalogGridComposables.Companion.collectRefreshTargets(
    viewModel: HomeViewModel2,
    addons: List<Addon>,
): List<Pair<Addon, CatalogDescriptor>> =
    addons.flatMap { addon ->
        addon.catalogs
            .filter { descriptor ->
                !descriptor.adult && !isExcludedCatalog(descriptor) &&
                    viewModel.visibleCatalogKeys.contains(viewModel.rowKey(addon.id, descriptor.apiType, descriptor.id))
            }
            .map { descriptor -> addon to descriptor }
    }

fun CatalogGridComposables.Companion.loadCatalog(
    viewModel: HomeViewModel2,
    addon: Addon,
    descriptor: CatalogDescriptor,
    generation: Long,
    publish: Boolean,
) {
    viewModel.requestedCatalogKeys.add("$generation:${viewModel.rowKey(addon.id, descriptor.apiType, descriptor.id)}")
    viewModel.loadCatalogRow(addon, descriptor, generation, publish)
}

suspend fun CatalogGridComposables.Companion.loadCatalogs(viewModel: HomeViewModel2, addons: List<Addon>, publish: Boolean) {
    viewModel.applyAddonCatalogs(addons)
    val targets = collectRefreshTargets(viewModel, addons)
    if (targets.isEmpty()) return
    val generation = viewModel.loadGeneration.incrementAndGet()
    viewModel.isLoadingCatalogs = true
    viewModel.pendingCatalogLoads.addAndGet(targets.size)
    for ((addon, descriptor) in targets) {
        loadCatalog(viewModel, addon, descriptor, generation, false)
    }
    ViewModelSync(viewModel, publish, null).sync()
}
