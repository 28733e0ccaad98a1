/*
 * The trailer view's load (a LaunchedEffect's block, run again when autoPlay, either URL or muted
 * changes): the trailer is hidden until its first frame; without autoPlay the player pauses,
 * with it the primary URL (and the secondary one as its separate audio, when there is one) is
 * loaded and played, muted or not.
 */
package app.catalog3

import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MergingMediaSource
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class TrailerLoadEffect(
    private val player: ExoPlayer?,
    private val muted: Boolean,
    private val autoPlay: Boolean,
    private val primaryUrl: String?,
    private val secondaryUrl: String?,
    private val revealReady: MutableState<Boolean>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val player = player ?: return
        val url = primaryUrl ?: return
        if (!autoPlay) {
            player.pause()
            return
        }
        revealReady.value = false
        if (secondaryUrl == null) {
            player.setMediaItem(MediaItem.fromUri(url))
        } else {
            val factory = DefaultMediaSourceFactory(DefaultHttpDataSource.Factory())
            player.setMediaSource(
                MergingMediaSource(factory.createMediaSource(MediaItem.fromUri(url)), factory.createMediaSource(MediaItem.fromUri(secondaryUrl))),
            )
        }
        player.volume = if (muted) 0f else 1f
        player.prepare()
        player.playWhenReady = true
    }
}
