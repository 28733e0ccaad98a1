/*
 * Recovers on-demand playback after errors in two stages: up to two timed retries on the current
 * URL, then at most one request for a freshly signed URL before the failure is shown.
 * handlePlaybackError is the entry point. It counts attempts in retryCount, guards the refresh
 * with isRefreshed and isRecovering, and launches the work as retryJob in scope. Both stages
 * call isPlaybackActive after suspending, so a closing player is not restarted. Every dead end
 * goes through reportRetriesExhausted.
 */
package app.player2

import android.os.SystemClock
import android.util.Log
import androidx.media3.common.PlaybackException
import app.account.StreamResolver
import app.downloads.OfflineDownloadManager
import app.slots.TimestampComparator
import com.alsario.tvv3.data.local.StreamTokenRestartTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Sends one report, through reportPlaybackError when an exception exists and through
 * sendErrorReport tagged MPV_END_FILE otherwise. It then clears buffering and loading and shows
 * shortMessage, or a fixed fallback text when that is null.
 */
internal fun PlayerViewModel2.reportRetriesExhausted(
    error: PlaybackException?,
    shortMessage: String?
) {
            if (error != null) {
                reportPlaybackError(error, "vod_refresh_exhausted")
            } else {
                sendErrorReport(
                    errorCode = "MPV_END_FILE",
                    errorMessage = shortMessage,
                    diagnosticMessage = "vod_refresh_exhausted",
                    null
                )
            }

            mutableUiState.update {
                it.copy(
                    isBuffering = false,
                    isLoading = false,
                    error = shortMessage ?: "Playback failed after multiple attempts. [MPV_END_FILE]"
                )
            }
}

/**
 * True while playback is still wanted: the view model is neither released nor closing
 * and the active engine is set to play.
 */
internal fun PlayerViewModel2.isPlaybackActive(): Boolean {
    if (isReleased || isClosing) return false
    if (PlayerUtils.isExternalEngine(this)) {
        activeFlags ?: return false
        return PlayerUtils.isExternalEnginePlaying(this)
    } else {
        val player = this.player ?: return false
        // For ExoPlayer, keepPlaying keeps playback counted as wanted even while playWhenReady is
        // false.
        return player.playWhenReady || playRequested
    }
}

/** Cancel any pending reconnect job. */
internal fun PlayerViewModel2.cancelPendingJob() {
    reconnectJob?.cancel()
    reconnectJob = null
}

internal fun PlayerViewModel2.isExpiringDashUrl(url: String): Boolean {
    // TV builds and blank URLs are never treated as expiring.
    if (isLiveTv || url.isBlank()) return false
    // Path and query are split at the first '?'. A URL without one has an empty query and so can
    // never match.
    val base = url.substringBefore('?', url).lowercase(Locale.ROOT)
    val query = url.substringAfter('?', "").lowercase(Locale.ROOT)
    // Matching is case-insensitive. A path containing /dash/ with the query exp=1&sig=x matches,
    // while exp=1 alone does not, because a sig or signature parameter is also required.
    return (
        base.contains("/dash/") ||
            base.contains("/hls-direct/") ||
            base.contains("/dash-direct/")
        ) &&
        query.contains("exp=") &&
        (query.contains("sig=") || query.contains("signature="))
}

/**
 * Handles a playback error. A VOD stream is retried up to twice unless [isUnauthorized];
 * after that one fresh signed URL is requested, otherwise the failure is reported.
 * Returns false only when the view model is already released.
 */
internal fun PlayerViewModel2.handlePlaybackError(
    isUnauthorized: Boolean,
    error: PlaybackException?,
    shortMessage: String?
): Boolean {
    if (isReleased) return false

    // A signed URL refresh is already running.
    if (isRecovering) return true
    // The pending reconnect is dropped so it cannot run alongside the retry or refresh scheduled
    // below.
    cancelPendingJob()

    if (!isUnauthorized) {
        val attempts = retryCount
        // retryCount goes from 0 to 1 to 2 across failures. A third failure that is not
        // unauthorized skips this block and moves to the refresh stage.
        if (attempts < 2) {
            val nextAttempt = attempts + 1
            retryCount = nextAttempt
            val isMpv = PlayerUtils.isExternalEngine(this)
            Log.w(
                "PlayerViewModel",
                "VOD playback error, retry $nextAttempt/2 (${shortMessage ?: "mpv end-file"})"
            )

            if (error != null) {
                reportPlaybackError(error, "vod_retry_$nextAttempt")
            }

            // A missing or non-positive resume position becomes 0, which delayedPlaybackRetry
            // treats as nothing to restore.
            val retryPosition = PlayerUtils.currentPositionMs(this)?.takeIf { it > 0L } ?: 0L
            PlayerErrors.showBufferingState(this)
            // Cancelling the earlier job means only the newest attempt can still be waiting out
            // its delay.
            retryJob?.cancel()
            retryJob = scope.launch {
                delayedPlaybackRetry(error, shortMessage, isMpv, retryPosition, nextAttempt)
            }
            return true
        }
    }

    // Retries are exhausted or the URL was rejected: request one fresh signed URL,
    // unless the stream is available as a download.
    val runDownload = currentVideoId
    // currentVideoId is passed on as the refresh preset, so a null or blank value skips the
    // refresh. isRefreshed allows only one refresh while it stays set.
    if (!isRefreshed && runDownload != null && runDownload.isNotBlank()) {
        val url = playbackUrl
        // A null manager counts as not downloaded, so the refresh still runs.
        val isNotDownloaded = OfflineDownloadManager.instance?.hasDownload(url) != true
        if (isNotDownloaded) {
            // Both flags are set before the launch, so an error arriving during the refresh
            // returns early at the isRecovering check.
            isRefreshed = true
            isRecovering = true
            Log.w(
                "PlayerViewModel",
                "VOD retries exhausted or 401, requesting a fresh signed URL"
            )

            if (error != null) {
                reportPlaybackError(error, "vod_refresh")
            }

            // These values are captured now, so the refresh uses the state as it stood when the
            // failure happened.
            val resumeAt = PlayerUtils.currentPositionMs(this)?.takeIf { it > 0L } ?: 0L
            val refreshType = contentType ?: ""
            val refreshChannelId = currentSeason
            val rawUserEpgOffset = currentEpisode
            val currentUrl = playbackUrl
            PlayerErrors.showBufferingState(this)

            retryJob?.cancel()
            retryJob = scope.launch {
                resolveStreamCoroutine(
                    error,
                    shortMessage,
                    resumeAt,
                    refreshType,
                    runDownload,
                    refreshChannelId,
                    rawUserEpgOffset,
                    currentUrl
                )
            }
            return true
        }
    }

    // Unauthorized errors with no refresh available, and failures past the retry limit with no
    // refresh available, end here.
    reportRetriesExhausted(error, shortMessage)
    return true
}

/**
 * Fetches a fresh signed URL and reloads it on the active engine. The resume position is passed in
 * whole seconds (90500 ms becomes 90), while state keeps the exact milliseconds.
 */
internal suspend fun PlayerViewModel2.resolveStreamCoroutine(
    error: PlaybackException?,
    shortMessage: String?,
    retryPosition: Long,
    refreshType: String,
    runDownload: String,
    refreshChannelId: Int?,
    rawUserEpgOffset: Int?,
    url: String,
) {
    try {
        val fresh = refreshSignedVodStreamUrl(
            type = refreshType,
            runtimeId = refreshChannelId,
            resumePosSeconds = retryPosition / 1000L,
            preset = runDownload,
            userEpgOffset = rawUserEpgOffset,
            decodedUrlFallback = url
        )
        // If playback stopped being wanted during the network call, this returns without touching
        // state.
        if (!isPlaybackActive()) return

        // Reload at the saved position.
        mutableUiState.update {
            // The new URL and the expired flag are written to state before the engine reloads, so
            // the state already names the stream being loaded.
            it.copy(
                isBuffering = true,
                isUrlExpired = true,
                error = null,
                streamUrl = fresh,
                pendingSeek = retryPosition
            )
        }

        if (!PlayerUtils.isExternalEngine(this)) {
            loadStream(fresh, requestHeaders, null, syncHeaders = true)
        } else {
            val player = activeFlags ?: return
            player.loadFile(fresh, requestHeaders)
        }
    } catch (refreshError: Exception) {
        if (!isPlaybackActive()) return
        Log.e("PlayerViewModel", "Signed VOD refresh failed", refreshError)
        // A failed refresh or reload ends recovery, and no further retry is scheduled.
        reportRetriesExhausted(error, shortMessage)
    } finally {
        // The refresh is over either way, so a later error is handled again (isRefreshed still
        // allows no second refresh).
        isRecovering = false
    }
}

/**
 * A fresh signed URL for the stream that failed: the stream resolver asks the backend again
 * (refresh=1) for [preset], the video of the given [type] with its season ([runtimeId]) and
 * episode ([userEpgOffset]), preferring the host of [decodedUrlFallback]. Throws when no stream
 * with a URL comes back.
 */
internal suspend fun PlayerViewModel2.refreshSignedVodStreamUrl(
    type: String,
    runtimeId: Int?,
    resumePosSeconds: Long,
    preset: String,
    userEpgOffset: Int?,
    decodedUrlFallback: String,
): String {
    val stream = (streamRepository as StreamResolver)
        .findStreamForHost(type, preset, runtimeId, userEpgOffset, decodedUrlFallback)
    return stream?.url?.trim()?.takeIf { it.isNotBlank() }
        ?: throw IllegalStateException("No fresh stream URL for $preset")
}

/**
 * A connection limit that names no other holder means the slot is held by this device's own
 * stale stream token: the stream restarts with a fresh token (at most twice a minute, the
 * listener's restart window), and the limit notice goes away.
 */
internal suspend fun PlayerViewModel2.recoverFromStaleStreamTokenIfNeeded() {
    val url = playbackUrl.takeIf { it.isNotBlank() } ?: return
    val now = SystemClock.elapsedRealtime()
    streamRestartTimes.removeAll(TimestampComparator(now, 5))
    if (streamRestartTimes.size >= 2) return
    streamRestartTimes.add(now)
    val resumeAt = if (!isLiveTv) PlayerUtils.currentPositionMs(this)?.takeIf { it > 0L } ?: 0L else 0L
    mutableUiState.update { it.copy(limitNotice = null, error = null) }
    StreamTokenRestartTask(resumeAt, this, url, null).invoke(scope)
}
