/*
 * Waits briefly after a playback failure and then restarts playback on the engine in use, resuming
 * from the saved position. It runs inside the retry job that handlePlaybackError launches. If
 * playback is no longer wanted once the wait ends, it gives up through reportRetriesExhausted.
 */
package app.player2

import androidx.media3.common.PlaybackException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun PlayerViewModel2.delayedPlaybackRetry(
    error: PlaybackException?,
    shortMessage: String?,
    isMpv: Boolean,
    retryPosition: Long,
    attemptNumber: Int
) {
            // Because the wait suspends, cancelling retryJob during these 1.2 seconds stops the
            // retry before anything reloads.
            delay(1_200L)
            if (!isPlaybackActive()) {
                reportRetriesExhausted(error, shortMessage)
                return@delayedPlaybackRetry
            }

            if (isMpv) {
                val player = activeFlags ?: return@delayedPlaybackRetry
                pendingRestart = false
                // A retryPosition of 0 means no position was known, so the stored pendingSeek is
                // left as it was.
                if (retryPosition > 0L) {
                    mutableUiState.update { it.copy(pendingSeek = retryPosition) }
                }
                player.loadFile(playbackUrl, requestHeaders)
                return@delayedPlaybackRetry
            }

            // From the second attempt on, reload the whole stream.
            if (attemptNumber >= 2) {
                LiveTvStreamHelper.cancelPlaybackExtensionPoll(this, false)
                if (retryPosition > 0L) {
                    mutableUiState.update { it.copy(pendingSeek = retryPosition) }
                }
                loadStream(playbackUrl, requestHeaders, null, syncHeaders = true)
                return@delayedPlaybackRetry
            }

            // ExoPlayer: seek back to the saved position and resume.
            player?.let { player ->
                if (retryPosition > 0L) player.seekTo((retryPosition - 1L).coerceAtLeast(0L))
                // prepare() restarts the same ExoPlayer instance in place. For example, a saved
                // position of 90000 ms is first sought to 89999.
                player.prepare()
                player.playWhenReady = true
                return@delayedPlaybackRetry
            }

            // This is reached only when neither engine instance exists, so a full stream load is
            // the only way back.
            if (retryPosition > 0L) {
                mutableUiState.update { it.copy(pendingSeek = retryPosition) }
            }
            loadStream(playbackUrl, requestHeaders, null, syncHeaders = true)
}
