/*
 * Loads the first page of one addon catalog inside a coroutine, throttled by a semaphore owned by
 * the HomeViewModel. It does nothing if a newer request generation has started. For ordinary loads
 * it skips catalogs already active in this generation before streaming pages into
 * CatalogPageCollector.
 */
package app.home

import com.alsario.tvv3.domain.model.Addon
import com.alsario.tvv3.domain.model.CatalogDescriptor
import com.alsario.tvv3.domain.model.skipStep
import com.alsario.tvv3.domain.model.supportsExtra
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit

class CatalogLoadCoroutine3(
    private val forceReload: Boolean,
    private val repository: HomeViewModel,
    private val generation: Long,
    private val sourceAddon: Addon,
    private val sourceDescriptor: CatalogDescriptor
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Handed to the page collector below, so every page of this one load shares the same
        // instance.
        val loadedCount = kotlin.jvm.internal.s_2(0)
        // Force reloads draw permits from their own semaphore, so they never wait on permits held
        // by ordinary catalog loads.
        val semaphore = if (forceReload) repository.forceReloadSemaphore else repository.catalogSemaphore
        semaphore.withPermit {
            // A newer load request makes this one obsolete
            if (generation == repository.lastRequestTime.get()) {
                // Prefixing the generation keeps keys from different request rounds apart, as in
                // "42:" followed by the catalog key.
                val catalogKey =
                    "$generation:${SyncGuard.catalogKey(repository, sourceAddon.id, sourceDescriptor.apiType, sourceDescriptor.id)}"
                if (!forceReload) {
                    if (catalogKey in repository.activeCatalogKeys) {
                        // When a catalog is already active, the pending count is updated in place
                        // of a load. If the result is 0, first-load mode ends.
                        if (repository.pendingCatalogCount.updateAndGet(PendingCountUpdate(0)) == 0) {
                            repository.firstLoad = false
                        }
                        return@withPermit
                    }
                    // Force reloads skip both the duplicate check and this bookkeeping.
                    repository.requestedCatalogKeys.add(catalogKey)
                }
                val supportsSkip = sourceDescriptor.supportsExtra("skip")
                val skipStep = sourceDescriptor.skipStep()
                sourceAddon.id
                sourceAddon.name
                sourceDescriptor.apiType
                sourceDescriptor.id
                sourceDescriptor.name
                // Starts at offset 0 with the descriptor's skip step and skip support.
                repository.catalogRepository.loadCatalogPage(
                    sourceAddon.baseUrl,
                    sourceAddon.id,
                    sourceAddon.getDisplayName(),
                    sourceDescriptor.id,
                    sourceDescriptor.name,
                    sourceDescriptor.apiType,
                    0,
                    skipStep,
                    supportsSkip
                ).collect(CatalogPageCollector(generation, repository, sourceAddon, sourceDescriptor, loadedCount))
            }
        }
    }
}
