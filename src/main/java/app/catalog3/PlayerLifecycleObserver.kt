/*
 * Ties an ExoPlayer to an Android lifecycle. Resume loads and starts playback from the URLs in the
 * shared state holders, pause or stop halts and empties the player, and destroy releases it.
 * Because pause clears the media items, a later resume sees a null currentMediaItem and prepares
 * again from the latest URLs.
 */
package app.catalog3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MergingMediaSource
import java.util.concurrent.atomic.AtomicBoolean
import app.playback.HttpDataSourceFactory

class PlayerLifecycleObserver(
    val player: ExoPlayer,
    val playerReleased: AtomicBoolean,
    composeScope: b1.m0_2,
    val shouldResumePlayback: b1.d1_2<Boolean>,
    val currentVideoUrl: b1.d1_2<String?>,
    val currentAudioUrl: b1.d1_2<String?>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resume does nothing unless shouldResumePlayback is true and the video URL is
                // neither null nor blank.
                if (shouldResumePlayback.value) {
                    val videoUrl = currentVideoUrl.value
                    if (!videoUrl.isNullOrBlank()) {
                        // Media is set and prepared only when the player holds no item; otherwise
                        // only playWhenReady is set.
                        if (player.currentMediaItem == null) {
                            val audioUrl = currentAudioUrl.value
                            // A non-blank audio URL makes both URLs sources from one
                            // DefaultMediaSourceFactory over HttpDataSourceFactory, merged into
                            // one source. Without it, only the video URL is set, as a MediaItem.
                            if (!audioUrl.isNullOrBlank()) {
                                // Separate video and audio streams are played together.
                                val mediaSourceFactory = DefaultMediaSourceFactory(HttpDataSourceFactory())

                                val videoMediaSource = mediaSourceFactory.createMediaSource(
                                    MediaItem.fromUri(currentVideoUrl.value!!)
                                )
                                val audioMediaSource = mediaSourceFactory.createMediaSource(
                                    MediaItem.fromUri(currentAudioUrl.value!!)
                                )

                                val mergedSource = MergingMediaSource(
                                    videoMediaSource,
                                    audioMediaSource
                                )
                                player.setMediaSource(mergedSource)
                            } else {
                                player.setMediaItem(MediaItem.fromUri(currentVideoUrl.value!!))
                            }
                            player.prepare()
                        }
                        player.playWhenReady = true
                    }
                }
            }

            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE -> {
                player.playWhenReady = false
                player.pause()
                player.stop()
                player.clearMediaItems()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // compareAndSet lets only the first ON_DESTROY seen on this flag reach release.
                // Each step runs inside runCatching, so an exception from stop or clearMediaItems
                // does not skip release.
                if (playerReleased.compareAndSet(false, true)) {
                    runCatching { player.stop() }
                    runCatching { player.clearMediaItems() }
                    runCatching { player.release() }
                }
            }

            else -> Unit
        }
    }
}
