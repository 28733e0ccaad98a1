/*
 * Fetches the continue-watching, progress and watched lists from the remote API and maps each DTO
 * to a domain model. Unlike the PIN helpers, a non-success status returns Result.failure directly
 * with the status code in the message and is not logged. Only thrown exceptions reach the catch
 * and its log. Nothing is stored; results are only returned.
 */
package app.sync

import android.util.Log
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedItem

suspend fun pullContinueWatching(
    service: WatchProgressRepository,
): Result<List<WatchProgress>> = try {
    val response = service.api.getContinueWatching()
    if (!response.isSuccessful) {
        Result.failure(Exception("getContinueWatching failed: ${response.code()}"))
    } else {
        // A missing body or items list gives a successful empty list, so an empty result does not
        // mean the call failed.
        val items = response.body()?.items.orEmpty().map { it.toWatchProgress() }
        Result.success(items)
    }
} catch (e: Exception) {
    Log.e("WatchProgressSyncService", "Failed to fetch continue watching from remote", e)
    Result.failure(e)
}

suspend fun pullWatchProgress(
    service: WatchProgressRepository,
): Result<List<ProgressEntry>> = try {
    // Only one request is made, with limit = 1000, and no further pages are asked for.
    val response = service.api.getProgressList(limit = 1000)
    if (!response.isSuccessful) {
        Result.failure(Exception("getProgress failed: ${response.code()}"))
    } else {
        val entries = response.body()?.items.orEmpty().map { it.toProgressEntry() }
        Result.success(entries)
    }
} catch (e: Exception) {
    Log.e("WatchProgressSyncService", "Failed to pull watch progress from remote", e)
    Result.failure(e)
}

suspend fun pullWatched(
    service: WatchProgressRepository,
): Result<List<WatchedItem>> = try {
    val response = service.api.getWatchedList(limit = 2000)
    if (!response.isSuccessful) {
        Result.failure(Exception("getWatched failed: ${response.code()}"))
    } else {
        // The title is left empty, a null contentType defaults to "movie", and the numeric
        // contentId is turned into a string.
        val items = response.body()?.items.orEmpty().map { dto ->
            WatchedItem(
                contentId = dto.contentId.toString(),
                contentType = dto.contentType ?: "movie",
                title = "",
                season = dto.seasonNumber,
                episode = dto.episodeNumber,
                watchedAt = parseEpochMillis(dto.updatedAt),
            )
        }
        Result.success(items)
    }
} catch (e: Exception) {
    Log.e("WatchProgressSyncService", "Failed to pull watched items from remote", e)
    Result.failure(e)
}
