/*
 * Restarts a stream whose token the backend refused (STREAM_TOKEN_EXPIRED, STREAM_TOKEN_REVOKED,
 * STREAM_IP_MISMATCH, or a connection slot held by this device's own stale token): it asks the
 * backend for a freshly signed URL of the same video and plays it from the given position on the
 * engine in use. Without a video id, or when no fresh URL comes back, the refused URL is played
 * again; PlayerEventListener limits such restarts to two in a short window.
 */
package com.alsario.tvv3.data.local

import app.player2.PlayerUtils
import app.player2.PlayerViewModel2
import app.player2.refreshSignedVodStreamUrl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class StreamTokenRestartTask(
    @JvmField val resumePositionMs: Long,
    @JvmField val owner: PlayerViewModel2,
    @JvmField val url: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val videoId = owner.currentVideoId ?: owner.contentId
        val fresh = if (videoId == null) null else try {
            owner.refreshSignedVodStreamUrl(
                type = owner.contentType ?: "",
                runtimeId = owner.currentSeason,
                resumePosSeconds = resumePositionMs / 1000L,
                preset = videoId,
                userEpgOffset = owner.currentEpisode,
                decodedUrlFallback = url,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // The player screen may have closed during the request.
        if (owner.isReleased) return
        val target = fresh ?: url
        owner.resumePositionMs = resumePositionMs
        val mpv = owner.activeFlags
        if (owner.isMpvPlayback() && mpv != null) {
            owner.playbackUrl = target
            mpv.loadFile(target, owner.requestHeaders)
        } else {
            PlayerUtils.startStream(owner, target, owner.requestHeaders, false)
        }
    }
}
