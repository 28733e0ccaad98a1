/*
 * The listener's automatic retry after a playback error once the first frame was shown: after
 * 1.5 seconds the current stream is prepared again and resumed at the position it failed at. The
 * first retry also stops adaptive selection from climbing, playing the lowest bitrate.
 */
package app.player2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StreamRestartJob(
    @JvmField val viewModel: PlayerViewModel2,
    @JvmField val disableAdaptiveBitrate: Boolean,
    @JvmField val seekPosition: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500L)
        if (viewModel.isReleased) return
        val player = viewModel.player ?: return
        if (disableAdaptiveBitrate) {
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setForceLowestBitrate(true)
                .build()
        }
        PlaybackHelper.preparePlayer(viewModel, player)
        if (seekPosition > 0L) player.seekTo(seekPosition)
    }
}
