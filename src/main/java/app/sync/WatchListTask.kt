/*
 * The block WatchProgressRepository runs on Dispatchers.IO with a list: kind 0 (uploadPending)
 * reports the pending entries to the backend and gives a Result with how many it took; kind 1
 * (enqueueOps) keeps the WatchProgress entries of the list in the local store, to go up with
 * the next sync, and gives how many it kept.
 */
package app.sync

import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.CoroutineScope

class WatchListTask(
    @JvmField val items: List<*>,
    @JvmField val repository: WatchProgressRepository,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val progress = items.filterIsInstance<WatchProgress>()
        return when (kind) {
            0 -> runCatching { repository.pushRemote(progress) }
            1 -> {
                repository.watchProgressPreferences.saveAll(progress)
                progress.size
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
