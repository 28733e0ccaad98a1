/*
 * The backend side of watch-progress sync, shared by the repository's task classes: progress
 * items read from user/progress become WatchProgress entries (seconds to milliseconds), and
 * entries with a numeric content id are reported back to it. Entries of other providers (ids
 * that are not numbers) stay local.
 */
package app.sync

import com.alsario.tvv3.alsario.AlsaRioContinueWatchingItemDto
import com.alsario.tvv3.alsario.AlsaRioProgressItemDto
import com.alsario.tvv3.alsario.AlsaRioProgressSaveRequestDto
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedPendingOp
import retrofit2.HttpException
import java.time.Instant

/** How many items one fetch asks for; the endpoint requires a limit. */
const val PROGRESS_FETCH_LIMIT = 200

fun AlsaRioProgressItemDto.toWatchProgress(): WatchProgress = WatchProgress(
    contentId = contentId.toString(),
    contentType = contentType ?: "movie",
    name = "",
    videoId = (episodeId ?: contentId).toString(),
    season = seasonNumber,
    episode = episodeNumber,
    episodeTitle = episodeTitle,
    position = positionSeconds * 1000,
    duration = durationSeconds * 1000,
    lastWatched = updatedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0L,
    completionPercent = progressPercent?.toFloat(),
    source = "internal",
)

/** A progress item under the key the local store keeps it by. */
typealias ProgressEntry = Pair<String, WatchProgress>

fun AlsaRioProgressItemDto.toProgressEntry(): ProgressEntry = toWatchProgress().let { SyncStateMachineKeys.keyOf(it) to it }

/** A continue-watching item; unlike a progress item, it carries the title and artwork. */
fun AlsaRioContinueWatchingItemDto.toWatchProgress(): WatchProgress = WatchProgress(
    contentId = contentId.toString(),
    contentType = contentType ?: "movie",
    name = title ?: "",
    poster = posterUrl,
    backdrop = backdropUrl,
    videoId = (episodeId ?: contentId).toString(),
    season = seasonNumber,
    episode = episodeNumber,
    episodeTitle = episodeTitle,
    position = positionSeconds * 1000,
    duration = durationSeconds * 1000,
    lastWatched = parseEpochMillis(updatedAt),
    completionPercent = progressPercent?.toFloat(),
    source = "internal",
)

/** An ISO-8601 instant in epoch ms; a missing or unreadable one reads as now. */
fun parseEpochMillis(s: String?): Long =
    s?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: System.currentTimeMillis()

/** The backend's id of a content id ("xui::" prefix dropped), or null when it is no number. */
fun parseContentId(contentId: String): Long? = contentId.removePrefix("xui::").toLongOrNull()

/** The episode id a watched op names (its videoId), when it is a number. */
val WatchedPendingOp.episodeId: Long? get() = videoId?.toLongOrNull()

/** Whether a watched op marks (true) or unmarks its title. */
val WatchedPendingOp.isMark: Boolean get() = watched

/** Reads the backend's list and merges it into the local store; returns what the backend holds. */
suspend fun WatchProgressRepository.pullRemote(): List<WatchProgress> {
    val response = api.getProgressList(PROGRESS_FETCH_LIMIT)
    if (!response.isSuccessful) throw HttpException(response)
    val local = watchProgressPreferences.getAll().associateBy { SyncStateMachineKeys.keyOf(it) }
    // The backend keeps no titles or artwork, so a local entry keeps its own and takes the position.
    val remote = response.body()?.items.orEmpty().map { item ->
        val fromServer = item.toWatchProgress()
        local[SyncStateMachineKeys.keyOf(fromServer)]?.copy(
            position = fromServer.position,
            duration = fromServer.duration,
            lastWatched = fromServer.lastWatched,
            completionPercent = fromServer.completionPercent,
        ) ?: fromServer
    }
    watchProgressPreferences.saveAll(remote)
    return remote
}

/** Reports each entry with a numeric content id; returns how many the backend took. */
suspend fun WatchProgressRepository.pushRemote(items: List<WatchProgress>): Int {
    var sent = 0
    for (item in items) {
        val contentId = parseContentId(item.contentId) ?: continue
        val episodeId = if (item.season != null || item.episode != null) item.videoId.toLongOrNull() else null
        val response = api.saveProgress(
            AlsaRioProgressSaveRequestDto(
                contentId = contentId,
                contentType = item.contentType,
                episodeId = episodeId,
                positionSeconds = item.position / 1000,
                durationSeconds = item.duration / 1000,
            )
        )
        if (!response.isSuccessful) throw HttpException(response)
        sent++
    }
    return sent
}

private object SyncStateMachineKeys {
    fun keyOf(progress: WatchProgress) = com.alsario.tvv3.data.local.SyncStateMachine.progressKeyOf(progress)
}
