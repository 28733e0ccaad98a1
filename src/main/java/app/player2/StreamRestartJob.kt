/*
 * The automatic retry of a stream that failed after its first frame (PlayerEventListener): after
 * 1.5 s it prepares the same stream again from [seekPositionMs]. The first retry pins the video to
 * its lowest bitrate ([disableAdaptiveBitrate]), the second lets the player adapt again.
 */
package app.player2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StreamRestartJob(
    @JvmField val owner: PlayerViewModel2,
    @JvmField val disableAdaptiveBitrate: Boolean,
    @JvmField val seekPositionMs: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        if (owner.isReleased) return
        owner.player?.let { player ->
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setForceLowestBitrate(disableAdaptiveBitrate)
                .build()
        }
        owner.resumePositionMs = seekPositionMs
        PlayerUtils.preparePlayback(owner)
    }
}
