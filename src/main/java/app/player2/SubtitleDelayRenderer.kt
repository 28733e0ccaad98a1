/*
 * Delays a wrapped media3 renderer by rendering it at the playback position minus a supplied
 * microsecond offset; every other renderer call is forwarded as is.
 */
package app.player2

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ForwardingRenderer
import androidx.media3.exoplayer.Renderer
import app.common.PositionSupplier

@UnstableApi
class SubtitleDelayRenderer(
    val renderer: Renderer,
    private val subtitleDelayUsProvider: PositionSupplier,
) : ForwardingRenderer(renderer) {
    @Throws(ExoPlaybackException::class)
    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        // For example, position 5,000,000 with delay 1,500,000 renders at 3,500,000; a delay
        // larger than the position clamps to 0, so a negative time is never passed on.
        val delayedPositionUs = positionUs - subtitleDelayUsProvider.invoke()
        super.render(if (delayedPositionUs < 0L) 0L else delayedPositionUs, elapsedRealtimeUs)
    }
}
