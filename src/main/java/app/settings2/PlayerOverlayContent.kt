/*
 * The picture of a trailer over its host, as the trailer view shows it while it plays: the
 * player's PlayerView (no controller; cropped to fill and scaled by cropScale, or fitted), faded
 * in by alpha. Each change of the player's playing state goes to onPlaybackChanged (playing,
 * position, duration).
 */
package app.settings2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Suppress("FunctionName")
fun PlayerOverlayContent(
    modifier: Modifier,
    alpha: State<Float>,
    cropScale: Float,
    player: ExoPlayer,
    onPlaybackChanged: State<(Any?, Any?, Any?) -> Unit>,
    cropToFill: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlaybackChanged.value(isPlaying, player.currentPosition, player.duration)
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                useController = false
                this.player = player
                resizeMode = if (cropToFill) AspectRatioFrameLayout.RESIZE_MODE_ZOOM else AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        },
        modifier = modifier.fillMaxSize().alpha(alpha.value).scale(cropScale),
    )
}
