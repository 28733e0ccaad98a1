/*
 * Stands in for a merged DisposableEffect block under a shortened name, with only the kind its
 * caller builds: kind 2 (the trailer view's) listens to the trailer player while it is shown.
 * Its first rendered frame reveals the trailer, its end calls onEnded once (endedFired), an error
 * calls onError; the host's pause pauses it and a resume plays it again while autoPlay holds.
 * Disposing removes the listeners and releases the player.
 */
package b1

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("UNUSED_PARAMETER")
class c2_2(
    private val player: ExoPlayer?,
    private val owner: LifecycleOwner,
    private val onEnded: State<() -> Unit>,
    private val revealReady: MutableState<Boolean>,
    private val onError: State<() -> Unit>,
    private val endedFired: AtomicBoolean,
    private val autoPlay: State<Boolean>,
    private val primaryUrl: State<String?>,
    private val secondaryUrl: State<String?>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val player = player ?: return scope.onDispose { }
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                revealReady.value = true
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED && !endedFired.getAndSet(true)) onEnded.value()
            }

            override fun onPlayerError(error: PlaybackException) {
                onError.value()
            }
        }
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_RESUME -> if (autoPlay.value) player.play()
                else -> Unit
            }
        }
        player.addListener(listener)
        owner.lifecycle.addObserver(observer)
        return scope.onDispose {
            owner.lifecycle.removeObserver(observer)
            player.removeListener(listener)
            player.release()
        }
    }
}
