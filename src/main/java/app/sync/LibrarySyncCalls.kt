/*
 * The favorites calls LibrarySyncService runs on the IO dispatcher: pull the remote favorites,
 * push an add, push a remove. Each returns a Result: a non-2xx status, a missing body or an
 * envelope without success is a failure carrying the status, and an exception is logged and
 * returned as a failure, never thrown.
 */
package app.sync

import android.util.Log
import com.alsario.tvv3.alsario.AlsaRioAddFavoriteRequestDto
import com.alsario.tvv3.domain.model.SavedLibraryItem

/** The backend's content type for a library type: movies and series keep theirs, channels are "live_tv". */
internal fun libraryApiType(type: String): String = when (type.lowercase()) {
    "tv", "live", "live_tv", "channel", "channels" -> "live_tv"
    "series", "show" -> "series"
    else -> type.lowercase()
}

/** The remote favorites as library items, movies first, then series, then channels. */
internal suspend fun refreshContinuation(service: LibrarySyncService): Result<List<SavedLibraryItem>> = try {
    val response = service.api.getFavorites()
    val envelope = if (response.isSuccessful) response.body() else null
    if (envelope != null && envelope.success) {
        val data = envelope.data
        val content = data?.content
        Result.success(buildList {
            if (content != null) {
                content.movies.forEach { add(SavedLibraryItem(it.id.toString(), "movie", it.title, poster = it.posterUrl, background = it.backdropUrl, description = it.description)) }
                content.series.forEach { add(SavedLibraryItem(it.id.toString(), "series", it.title, poster = it.posterUrl, background = it.backdropUrl, description = it.description)) }
                content.channels.forEach { add(SavedLibraryItem(it.id.toString(), "tv", it.title, poster = it.posterUrl ?: it.imageUrl)) }
            } else if (data != null) {
                // The short form lists only ids; the items keep no title until the library loads them.
                data.movies.forEach { add(SavedLibraryItem(it, "movie", "")) }
                data.series.forEach { add(SavedLibraryItem(it, "series", "")) }
                data.channels.forEach { add(SavedLibraryItem(it, "tv", "")) }
            }
        })
    } else {
        Result.failure(Exception("getFavorites failed: " + response.code()))
    }
} catch (exception: Exception) {
    Log.e("LibraryApiSyncService", "Failed to pull favorites from remote", exception)
    Result.failure(exception)
}

internal suspend fun syncCoroutine(item: SavedLibraryItem, service: LibrarySyncService): Result<Unit> = try {
    val response = service.api.addFavorite(AlsaRioAddFavoriteRequestDto(libraryApiType(item.type), item.id))
    val envelope = if (response.isSuccessful) response.body() else null
    if (envelope != null && envelope.success) Result.success(Unit)
    else Result.failure(Exception("addFavorite failed: " + response.code()))
} catch (e: Exception) {
    Log.e("LibraryApiSyncService", "Failed to push favorite for id=" + item.id, e)
    Result.failure(e)
}

/** Removes the favorite [itemId] of library type [type]; succeeds only when the backend reports it removed. */
internal suspend fun backgroundSyncTask(type: String, service: LibrarySyncService, itemId: String): Result<Unit> = try {
    val response = service.api.removeFavorite(libraryApiType(type), itemId)
    val envelope = if (response.isSuccessful) response.body() else null
    if (envelope != null && envelope.success && envelope.data == true) Result.success(Unit)
    else Result.failure(Exception("removeFavorite failed: " + response.code()))
} catch (e: Exception) {
    Log.e("LibraryApiSyncService", "Failed to remove favorite for id=$itemId", e)
    Result.failure(e)
}
