/*
 * Runs library refresh and sync operations on the IO dispatcher, passing this service to top-level
 * helpers that use its API.
 */
package app.sync

import app.account.AlsaRioApiService

import com.alsario.tvv3.domain.model.SavedLibraryItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LibrarySyncService(val api: AlsaRioApiService) {
    suspend fun refresh() = withContext(Dispatchers.IO) {
        refreshContinuation(this@LibrarySyncService)
    }

    suspend fun syncItem(item: SavedLibraryItem) = withContext(Dispatchers.IO) {
        syncCoroutine(item, this@LibrarySyncService)
    }

    /**
     * The helper takes the value before the service and the key last, unlike this method's
     * parameter order.
     */
    suspend fun syncByKey(key: String, value: String) = withContext(Dispatchers.IO) {
        backgroundSyncTask(value, this@LibrarySyncService, key)
    }
}
