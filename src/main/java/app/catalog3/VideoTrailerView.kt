/*
 * Plays a trailer in Compose through a Media3 ExoPlayer that is rebuilt whenever either URL
 * changes and is null without a primary URL. The caller's latest flags and callbacks are wrapped
 * with rememberUpdatedState, so long-lived effects read current values without restarting.
 * Separate effects load media, apply cropping, seek, report progress and attach lifecycle-bound
 * listeners, all keyed on the player. A reveal flag, reset for each primary URL and passed to the
 * load and listener effects, drives a 300 ms alpha fade. The overlay is shown through
 * AnimatedVisibility only while autoPlay is true.
 */
package app.catalog3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import app.detail.DetailWatchAction
import app.home.PlayerSeekTask
import app.settings2.PlayerOverlayContent
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

object VideoTrailerView {
    @Composable
    fun TrailerContent(
        primaryUrl: String?,
        secondaryUrl: String?,
        autoPlay: Boolean,
        onEnded: () -> Unit,
        onError: () -> Unit = {},
        muted: Boolean = false,
        seekIndex: Int = 0,
        seekMs: Long = 0L,
        onProgress: (positionMs: Long, durationMs: Long) -> Unit = { _, _ -> },
        onPlaybackChanged: (Any?, Any?, Any?) -> Unit = { _, _, _ -> },
        cropToFill: Boolean = false,
        zoom: Float = 1.0f,
        modifier: Modifier,
        enterSpec: EnterTransition = fadeIn(tween(800)),
        exitSpec: ExitTransition = fadeOut(tween(500)),
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Uses the context itself when it is a LifecycleOwner and falls back to the composition's
        // owner; this is recomputed only when the context changes.
        val activity = remember(context) { context as? LifecycleOwner ?: lifecycleOwner }
        // These holders let effects keyed on other values read the newest arguments, since a plain
        // capture would keep the values from when the effect started.
        val autoPlayState = rememberUpdatedState(autoPlay)
        val primaryUrlState = rememberUpdatedState(primaryUrl)
        val secondaryUrlState = rememberUpdatedState(secondaryUrl)
        val onEndedState = rememberUpdatedState(onEnded)
        val onErrorState = rememberUpdatedState(onError)
        val onProgressState = rememberUpdatedState(onProgress)
        val onPlaybackChangedState = rememberUpdatedState(onPlaybackChanged)
        // Scale applies only when cropping, and zoom below 1 is raised to 1: zoom 0.8 gives 1 and
        // 1.3 gives 1.3, while without cropToFill it is always 1.
        val cropScale = if (cropToFill) if (zoom < 1f) 1f else zoom else 1f

        // Keyed on primaryUrl, so a new trailer starts hidden until the flag turns true again.
        val trailerRevealReady = remember(primaryUrl) { mutableStateOf(false) }
        // Alpha targets 1 only when autoPlay and the reveal flag are both true, fading over 300 ms
        // in either direction.
        val trailerAlpha = animateFloatAsState(
            targetValue = if (autoPlay && trailerRevealReady.value) 1f else 0f,
            animationSpec = tween(300),
            label = "trailerFirstFrameAlpha"
        )

        // Rebuilt only when one of the trailer URLs changes
        val player = remember(primaryUrl, secondaryUrl) {
            // No primary URL means no player, so the overlay below is skipped as well.
            if (primaryUrl == null) return@remember null
            // Buffers at least 30 s and at most 120 s, starting playback after 5 s, or after 10 s
            // following a rebuffer.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(30_000, 120_000, 5_000, 10_000)
                .build()
            ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .setVideoChangeFrameRateStrategy(C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF)
                .build().apply {
                    // The true argument lets the player handle audio focus itself.
                    setAudioAttributes(
                        AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
                        true
                    )
                    repeatMode = Player.REPEAT_MODE_OFF
                    // Volume and scaling are set only at creation; a later change of muted or
                    // cropToFill does not rebuild the player and reaches only the effects keyed on
                    // those values.
                    volume = if (muted) 0f else 1f
                    videoScalingMode = if (cropToFill) C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING else C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                }
        }
        // Each new player gets a fresh false flag, which is shared with the listener effect.
        val endedFired = remember(player) { AtomicBoolean(false) }

        // Restarts, cancelling the previous run, whenever autoPlay, either URL or muted changes.
        LaunchedEffect(
            autoPlay, primaryUrl, secondaryUrl, muted,
            block = TrailerLoadEffect(player, muted, autoPlay, primaryUrl, secondaryUrl, trailerRevealReady, null)
        )
        LaunchedEffect(player, cropToFill, block = d.m_2(player, cropToFill, null, 3))
        // A new seek index or position restarts this effect against the current player.
        LaunchedEffect(seekIndex, seekMs, player, block = PlayerSeekTask(player, seekIndex, seekMs, null))
        LaunchedEffect(player, autoPlay, block = DetailWatchAction(5, player, onProgressState, null, autoPlay))
        // Disposed and re-run when the activity or the player changes; it receives State holders
        // rather than raw values, so listeners keep reading the current callbacks and URLs.
        DisposableEffect(
            activity, player,
            effect = b1.c2_2(
                player, activity, onEndedState, trailerRevealReady, onErrorState, endedFired,
                autoPlayState, primaryUrlState, secondaryUrlState, 2
            )
        )

        if (player != null) {
            AnimatedVisibility(
                visible = autoPlay,
                enter = enterSpec,
                exit = exitSpec,
                content = PlayerOverlayContent(modifier, trailerAlpha, cropScale, player, onPlaybackChangedState, cropToFill),
            )
        }
    }
}
