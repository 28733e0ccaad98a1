/*
 * Runs each watch-progress sync operation on Dispatchers.IO by giving withContext a task object
 * that holds this repository and an integer kind, then casts the result to Result. One task class
 * serves several methods, and the integer picks its branch. For example, fetchWatched, syncWatched
 * and clearWatched all use WatchRepositoryTask with kinds 0, 1 and 2. The repository only
 * dispatches, and the work itself lives in those tasks.
 */
package app.sync

import app.account.ApiService
import app.common.DualCaptureTask
import com.alsario.tvv3.alsario.AlsaRioMarkWatchedBatchRequestDto
import com.alsario.tvv3.alsario.AlsaRioMarkWatchedRequestDto
import com.alsario.tvv3.data.local.WatchProgressPreferences
import com.alsario.tvv3.domain.model.WatchProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WatchProgressRepository(
    val api: ApiService,
    val watchProgressPreferences: WatchProgressPreferences,
) {
    suspend fun uploadPending(
        pending: List<*>,
    ): Result<Any?> =
        withContext(Dispatchers.IO, WatchListTask(pending, this, 0)) as Result<Any?>

    suspend fun fetchWatched(): Result<Any?> =
        withContext(Dispatchers.IO, WatchRepositoryTask(this, 0)) as Result<Any?>

    suspend fun syncWatched(): Result<Any?> =
        withContext(Dispatchers.IO, WatchRepositoryTask(this, 1)) as Result<Any?>

    suspend fun clearWatched(): Result<Any?> =
        withContext(Dispatchers.IO, WatchRepositoryTask(this, 2)) as Result<Any?>

    suspend fun saveProgress(progress: WatchProgress): Result<Any?> =
        withContext(Dispatchers.IO, DualCaptureTask(17, progress, this)) as Result<Any?>

    /**
     * Only delegates, so a repeated call saves again; nothing here limits it to one save.
     */
    suspend fun saveProgressOnce(
        progress: WatchProgress,
    ): Result<Any?> = saveProgress(progress)

    suspend fun refreshWatched(): Result<Any?> =
        withContext(Dispatchers.IO, WatchRefreshTask(this)) as Result<Any?>

    /**
     * Returns the task result as it is, without the cast to Result that the other methods make.
     */
    suspend fun enqueueOps(ops: List<*>): Any? =
        withContext(Dispatchers.IO, WatchListTask(ops, this, 1))

    /**
     * Marks the titles and episodes of these watched keys (contentId[:season[:episode]], the form
     * the pending watched ops are keyed by) watched on the backend in one batch, and gives the keys
     * it took: all of them when the batch call succeeds, none when it fails. A key whose content id
     * is no backend id ("xui::" prefix dropped, then a number) counts as taken, since resending it
     * can never succeed.
     */
    suspend fun syncWatchedKeys(keys: List<String>): List<String> = withContext(Dispatchers.IO) {
        val marks = keys.associateWith { key ->
            val parts = key.removePrefix("xui::").split(":")
            parts[0].toLongOrNull()?.let { AlsaRioMarkWatchedRequestDto(it, null, null, parts.getOrNull(1)?.toIntOrNull(), parts.getOrNull(2)?.toIntOrNull()) }
        }
        val requests = marks.values.filterNotNull()
        if (requests.isEmpty()) return@withContext keys
        val sent = runCatching { api.markWatchedBatch(AlsaRioMarkWatchedBatchRequestDto(requests)).isSuccessful }.getOrDefault(false)
        if (sent) keys else marks.filterValues { it == null }.keys.toList()
    }
}
