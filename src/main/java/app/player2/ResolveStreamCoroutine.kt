/*
 * Resolves a replacement stream through the resolver and reloads it into the active player
 * backend, or reports retries exhausted when no usable URL comes back or playback has stopped.
 */
package app.player2

import androidx.media3.common.PlaybackException
import kotlinx.coroutines.CancellationException
import app.account.StreamResolver
import kotlinx.coroutines.flow.update

/**
 * Coroutine logic for resolving stream and performing load
 */
internal suspend fun PlayerViewModel2.resolveStream(
        streamResolver: StreamResolver,
        initError: PlaybackException?,
        retryKey: String,
        resumePositionMs: Long,
        mediaId: String,
        mediaType: String,
        season: Int?,
        episode: Int?,
        videoId: String?
) {
    // Any resolver exception other than cancellation becomes null, so it is handled like finding no stream.
    val best = runCatching {
        streamResolver.findBestStream(season, episode, mediaId, mediaType, videoId)
    }.onFailure {
        if (it is CancellationException) {
            resolvingStream = false
            throw it
        }
    }.getOrNull()

    // Cleared before either outcome, including the early return below.
    resolvingStream = false
    val resolvedUrl = best?.url?.trim()

    // A blank URL, or playback that stopped while resolving, ends in the exhausted-retries report.
    if (resolvedUrl.isNullOrBlank() || !isPlaybackActive()) {
        reportRetriesExhausted(initError, retryKey)
        return
    }

    retryCount = 0
    // Keeps the previous headers when the stream supplies no proxy request headers.
    requestHeaders = best?.behaviorHints?.proxyHeaders?.request ?: requestHeaders
    decodedUrl = resolvedUrl

    // Zero or negative positions queue no seek.
    if (resumePositionMs > 0L) {
        _playerState.update { state -> state.copy(pendingSeekPositionMs = resumePositionMs) }
    }

    if (isMpvActive()) {
        val mpvInstance = mpvPlayer
        // Without an mpv instance the generic loader is used instead.
        if (mpvInstance != null) {
            needsReinit = false
            mpvInstance.load(resolvedUrl, requestHeaders)
        } else {
            loadStream(resolvedUrl, requestHeaders, null, true)
        }
    } else {
        prepareExoPlayback(false)
        loadStream(resolvedUrl, requestHeaders, null, true)
    }
}
