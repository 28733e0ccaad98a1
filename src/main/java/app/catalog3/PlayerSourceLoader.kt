/*
 * Applies mute and autoplay choices to an optional ExoPlayer. With autoplay on and a primary URL
 * it loads media, prepares the player and starts playback; otherwise it stops the player and
 * clears its items. loadingState is set to false on every path that has a player.
 */
package app.catalog3

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import app.playback.HttpDataSourceFactory

// Loads the stream into the player, merging a second source when one is given
class PlayerSourceLoader(
    private val player: ExoPlayer?,
    private val muted: Boolean,
    private val autoPlay: Boolean,
    private val primaryUrl: String?,
    private val secondaryUrl: String?,
    private val loadingState: MutableState<Boolean>,
) {
    fun run() {
        // A null player ends the call before volume or loadingState are touched.
        val exo = player ?: return
        exo.volume = if (muted) 0f else 1f
        if (autoPlay) {
            val url = primaryUrl
            if (url != null) {
                loadingState.value = false
                val video2 = secondaryUrl
                // A blank secondary URL counts as missing and falls back to a single media item.
                if (video2 == null || video2.isBlank()) {
                    exo.setMediaItem(MediaItem.fromUri(url))
                } else {
                    val mergingFactory = DefaultMediaSourceFactory(HttpDataSourceFactory())
                    val videoSource: MediaSource = mergingFactory.createMediaSource(MediaItem.fromUri(url))
                    val audioSource: MediaSource = mergingFactory.createMediaSource(MediaItem.fromUri(video2))
                    // MergingMediaSource plays both sources side by side, so the second URL
                    // contributes its tracks to the same timeline.
                    exo.setMediaSource(MergingMediaSource(videoSource, audioSource))
                }
                exo.prepare()
                exo.setPlayWhenReady(true)
            } else {
                loadingState.value = false
                exo.stop()
                exo.clearMediaItems()
            }
        } else {
            loadingState.value = false
            exo.stop()
            exo.clearMediaItems()
        }
    }
}
