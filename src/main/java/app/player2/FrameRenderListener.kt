/*
 * Stores, for each video frame about to be rendered, the elapsed-realtime timestamp and the
 * frame's presentation position in milliseconds on PlayerViewModel2.
 */
package app.player2

import android.media.MediaFormat
import android.os.SystemClock
import androidx.media3.common.Format
import androidx.media3.exoplayer.video.VideoFrameMetadataListener

class FrameRenderListener(val player: PlayerViewModel2) : VideoFrameMetadataListener {
    override fun onVideoFrameAboutToBeRendered(
        presentationTimeUs: Long,
        releaseTimeNs: Long,
        format: Format,
        mediaFormat: MediaFormat?
    ) {
        player.lastFrameRenderedAtMs = SystemClock.elapsedRealtime()
        val latest = presentationTimeUs / 1000L
        // Negative positions are clamped to 0; for example, 1,500,000 µs becomes 1500 ms.
        player.lastFramePositionMs = if (latest < 0L) 0L else latest
    }
}
