/*
 * The block of WatchProgressRepository.refreshWatched: reads the backend's progress into the
 * local store and gives a Result with the whole local list, newest first.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class WatchRefreshTask(@JvmField val repository: WatchProgressRepository) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = runCatching {
        repository.pullRemote()
        repository.watchProgressPreferences.getAll()
    }
}
