/*
 * Routes player screen callbacks to PlayerViewModel through one untyped function, casting the
 * incoming value to the type the chosen kind expects. Selection kinds apply the choice, close
 * their selector and return Unit. Kind 6 builds the video TextureView. Kinds 7 to 13, and every
 * kind the when does not list, forward player events to static handlers on PlayerViewModel and
 * return whatever those handlers return.
 */
package com.selvemex.tv.presentation.screens.player

import android.content.Context
import android.view.TextureView
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.presentation.screens.player.EffectDisposer as PlayerDisposableResult
import com.selvemex.tv.presentation.screens.player.MpvSurfaceListener as PlayerSurfaceListener

// One callback class serves several player screen lambdas; kind selects which one runs.
internal class PlayerCallbacks(
    private val playerViewModel: PlayerViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // A value of the wrong type for its kind throws ClassCastException. Kinds 0 and 1 behave
        // the same way.
        return when (kind) {
            0, 1 -> {
                playerViewModel.selectChannelCategory(value as String)
                Unit
            }
            2 -> {
                val track = value as AudioTrack
                playerViewModel.selectAudioTrack(track)
                playerViewModel.hideAudioSelector()
                Unit
            }
            3 -> {
                val option = value as SubtitleOption
                // Renderer index -1 marks a subtitle that is drawn by Compose instead of the player.
                if (option.rendererIndex == -1) {
                    playerViewModel.setComposeSubtitlesEnabled(true, option)
                } else {
                    playerViewModel.selectSubtitleOption(option)
                }
                playerViewModel.hideSubtitleSelector()
                Unit
            }
            // Kind 4 ignores the value and returns a new PlayerDisposableResult built around the
            // view model.
            4 -> PlayerDisposableResult(playerViewModel, 0)
            5 -> {
                val quality = value as VideoTrack
                playerViewModel.selectVideoQuality(quality)
                playerViewModel.hideQualitySelector()
                Unit
            }
            6 -> {
                val context = value as Context
                // The new view keeps the screen awake while it is shown, and its surface texture
                // listener is built around the same view model.
                val view = TextureView(context)
                view.keepScreenOn = true
                view.surfaceTextureListener = PlayerSurfaceListener(playerViewModel, 1)
                view
            }
            7 -> PlayerViewModel.handlePlaybackError(playerViewModel, value as Exception)
            8 -> PlayerViewModel.handlePositionChanged(playerViewModel, value as Long)
            9 -> PlayerViewModel.handlePlayingChanged(playerViewModel, value as Boolean)
            10 -> PlayerViewModel.handleLengthChanged(playerViewModel, value as Long)
            11 -> PlayerViewModel.handleTimeChanged(playerViewModel, value as Long)
            12 -> PlayerViewModel.handleBufferingChanged(playerViewModel, value as Boolean)
            // Any kind not matched above, including negative numbers, falls through to the
            // buffered-change handler in the else branch.
            13 -> PlayerViewModel.handleStreamError(playerViewModel, value as Exception)
            else -> PlayerViewModel.handleBufferedChanged(playerViewModel, value as Long)
        }
    }
}
