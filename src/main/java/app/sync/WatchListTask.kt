/*
 * The block WatchProgressRepository runs on Dispatchers.IO with a list: kind 0 (uploadPending)
 * reports the pending entries to the backend and gives a Result with how many it took; kind 1
 * (enqueueOps) sends the watched ops of the list to the backend and gives the ops it took
 * (WatchProgressSyncCoroutine.pushWatchedOps).
 */
package app.sync

import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedPendingOp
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
            1 -> WatchProgressSyncCoroutine(repository).pushWatchedOps(items.filterIsInstance<WatchedPendingOp>())
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
