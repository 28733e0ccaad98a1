/*
 * The home view model's sync after a batch of catalog loads: waits for the row loads that run now,
 * clears the loading flag once no load of the batch is left and, when told to publish, publishes
 * the rows in the order of the visible catalogs.
 */
package app.common

import app.home.HomeViewModel2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll

class ViewModelSync(
    private val owner: HomeViewModel2,
    private val publish: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = sync()

    suspend fun sync() {
        val jobs = synchronized(owner.catalogJobs) { owner.catalogJobs.values.toList() }
        jobs.joinAll()
        if (owner.pendingCatalogLoads.get() <= 0) {
            owner.isLoadingCatalogs = false
        }
        if (publish) owner.updateRows()
    }
}
