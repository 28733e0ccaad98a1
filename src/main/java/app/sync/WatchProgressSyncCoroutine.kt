/*
 * Calls the remote watch history API through the service's api: run deletes history items, and
 * pushWatchedOps sends watched marks in batches. Both turn content ids into numeric ids with
 * parseContentId and skip ids it rejects. Failed remote calls are logged, not thrown, so
 * callers see them only in the returned Result or list.
 */
package app.sync

import android.util.Log
import com.alsario.tvv3.domain.model.WatchedPendingOp
import com.alsario.tvv3.alsario.AlsaRioMarkWatchedBatchRequestDto
import com.alsario.tvv3.alsario.AlsaRioMarkWatchedRequestDto

class WatchProgressSyncCoroutine(
    val syncService: WatchProgressSyncService,
) {
    // Deletes the given entries remotely; per-item failures are only counted and logged
    suspend fun run(contentIds: Collection<String>): Result<Unit> {
        return try {
            val ids = mutableListOf<Long>()
            for (entry in contentIds) {
                // The _s suffix is stripped first, so entries with and without it reach the same
                // id, and distinct below merges them.
                parseContentId(entry.removeSuffix("_s"))?.let { ids.add(it) }
            }
            val targets = ids.distinct()
            var errorCount = 0
            for (id in targets) {
                runCatching {
                    syncService.api.deleteWatchHistoryItem(id)
                }.onSuccess { outcome ->
                    if (!outcome.isSuccessful) errorCount++
                }.onFailure {
                    errorCount++
                }
            }
            // Any failed delete makes the result a failure: with 2 failures out of 5 ids the
            // warning 2/5 is logged and a failure is returned.
            if (errorCount > 0) {
                Log.w("WatchProgressSyncService", "deleteFromRemote: $errorCount/${targets.size} deletes failed")
                return Result.failure(IllegalStateException("$errorCount/${targets.size} deletes failed"))
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("WatchProgressSyncService", "Failed to delete watch progress from remote", e)
            Result.failure(e)
        }
    }

    // Sends the ops in batches of 200 and returns the ops that were accepted or dropped as unsendable
    suspend fun pushWatchedOps(ops: List<WatchedPendingOp>): List<WatchedPendingOp> {
        // An empty list returns without calling the API.
        if (ops.isEmpty()) return emptyList()
        val handled = ArrayList<WatchedPendingOp>()
        // For example, 450 ops go out as requests of 200, 200 and 50, each judged on its own.
        for (chunk in ops.chunked(200)) {
            val parsed = chunk.map { op -> op to parseContentId(op.contentId) }
            val requests = parsed.mapNotNull { (op, id) ->
                if (id == null) return@mapNotNull null
                // A missing or non-positive episode id is sent as null.
                val episodeId = op.episodeId?.takeIf { it > 0L }
                op to AlsaRioMarkWatchedRequestDto(id, op.contentType, episodeId, op.season, op.episode, op.isMark)
            }
            val dropped = parsed.filter { it.second == null }.map { it.first }
            if (dropped.isNotEmpty()) {
                Log.w(
                    "WatchProgressSyncService",
                    "Dropping ${dropped.size} watched ops the backend cannot accept: " +
                        dropped.joinToString { it.contentId },
                )
                // Ops whose content id cannot be parsed count as handled, because resending them
                // could never succeed.
                handled.addAll(dropped)
            }
            if (requests.isNotEmpty()) {
                val result = runCatching {
                    syncService.api.markWatchedBatch(AlsaRioMarkWatchedBatchRequestDto(requests.map { it.second }))
                }
                result.exceptionOrNull()?.let {
                    Log.w("WatchProgressSyncService", "setWatchedBatch failed for ${requests.size} ops", it)
                }
                val response = result.getOrNull()
                // A thrown call or an unsuccessful response leaves that whole chunk out of the
                // result, but later chunks are still sent.
                if (response != null && response.isSuccessful) {
                    handled.addAll(requests.map { it.first })
                }
            }
        }
        // Ops absent from this list are exactly those in chunks whose request failed.
        return handled
    }
}
