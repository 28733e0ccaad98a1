/*
 * Prepares and resets playback for a PlayerViewModel2: it builds the subtitle request key, clears
 * subtitle state, loads a fresh media source into an ExoPlayer and seeks to a saved resume point.
 * Non-TV items with a key clear subtitles in a coroutine whose Job is tracked per view model, so
 * each reset cancels the one before.
 */
package app.player2

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.detail.ScreenContentLambda
import com.alsario.tvv3.domain.model.Subtitle
import com.alsario.tvv3.domain.model.WatchProgress
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object PlaybackHelper {
    /**
     * Weak keys let a discarded view model drop out of the map without explicit removal.
     */
    val jobsByItem = WeakHashMap<PlayerViewModel2, Job>()

    /**
     * Null unless both contentId and contentType are set; the type is lowercased and playbackSpeed
     * travels as extraArgs.
     */
    fun PlayerViewModel2.toKey(): SubtitleFetchRequest? {
        val id = contentId
        val type = contentType
        if (id == null || type == null) return null
        return SubtitleFetchRequest(
            type = type.lowercase(),
            id = id,
            videoId = currentVideoId
        )
    }

    fun reset(item: PlayerViewModel2) {
        jobsByItem.remove(item)?.cancel()
        if (!item.isLiveTv && item.toKey() != null) {
            jobsByItem[item] = item.scope.launch {
                item.subtitleRepository.clearSubtitles()
            }
            return
        }
        // Other items rebuild sources from an empty subtitle list and clear the error and sync
        // state at once.
        item.mutableUiState.update {
            it.copy(
                addonSubtitles = mergeSubtitles(item, emptyList()),
                error = null,
                subtitleSyncStatus = null
            )
        }
    }

    /**
     * The subtitles the title came with, then [subtitles]; entries with a blank URL are dropped and
     * on a repeated URL the earlier entry wins.
     */
    fun mergeSubtitles(item: PlayerViewModel2, subtitles: List<Subtitle>): List<Subtitle> =
        (item.externalSubtitles + subtitles)
            .filterNot { it.url.isBlank() }
            .distinctBy { it.url }

    fun onPrepared(item: PlayerViewModel2, callback: ScreenContentLambda?): List<Any?> {
        // The callback gets (0, 0, null) only for non-TV items with a key; the result is always
        // empty.
        if (!item.isLiveTv && item.toKey() != null) {
            callback?.invoke(0, 0, null)
        }
        return emptyList()
    }

    fun preparePlayer(item: PlayerViewModel2, player: ExoPlayer) {
        player.stop()
        player.clearMediaItems()
        player.setMediaSource(
            item.playbackSourceFactory.createMediaSource(
                context = item.context,
                url = item.playbackUrl,
                headers = item.requestHeaders,
                drmConfiguration = item.drmConfig,
                contentType = null
            )
        )
        // Seek and playWhenReady are set before prepare, so the new source starts at zero and
        // plays once ready.
        player.seekTo(0L)
        player.playWhenReady = true
        player.prepare()
    }

    fun restoreResumePosition(item: PlayerViewModel2, player: Player) {
        val progress: WatchProgress = item.watchProgress ?: return
        if (!player.isCurrentMediaItemSeekable) {
            item.watchProgress = null
            item.mutableUiState.update { it.copy(error = null) }
            return
        }
        val duration = player.duration
        // A duration of zero or less counts as unknown, so a positive saved position is used
        // directly, e.g. 90000 seeks to 90000 ms.
        val resumeMs = if (duration > 0) {
            progress.resolveResumePosition(duration)
        } else {
            if (progress.position > 0) progress.position else 0L
        }
        // A non-positive target keeps resumeProgress set, so a later call can try again.
        if (resumeMs <= 0) return
        player.seekTo(resumeMs)
        item.mutableUiState.update { it.copy(error = null) }
        item.watchProgress = null
    }
}

/**
 * Where to resume in a stream of [durationMs]: the saved position, else the saved completion share
 * of the duration; a position at or past the end resumes nowhere (0).
 */
internal fun WatchProgress.resolveResumePosition(durationMs: Long): Long {
    val target = if (position > 0L) position else ((completionPercent ?: 0f) / 100f * durationMs).toLong()
    return if (target >= durationMs) 0L else target
}
