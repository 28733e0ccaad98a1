/*
 * The block WatchProgressRepository runs on Dispatchers.IO for fetchWatched (kind 0: the
 * backend's progress merged into the local store), syncWatched (kind 1: local entries reported,
 * then the backend's read back) and clearWatched (kind 2: the active profile's local entries
 * dropped). Every outcome is a Result; a failure carries the exception.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class WatchRepositoryTask(
    @JvmField val repository: WatchProgressRepository,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = runCatching {
        val prefs = repository.watchProgressPreferences
        when (kind) {
            0 -> repository.pullRemote()
            1 -> {
                repository.pushRemote(prefs.getAll())
                repository.pullRemote()
            }
            2 -> prefs.clear(prefs.profileManager.activeProfileId.value)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
