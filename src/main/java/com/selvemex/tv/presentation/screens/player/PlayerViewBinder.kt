/*
 * Supplies the create and refresh callbacks for an Android PlayerView. Kind 0 builds the view from
 * a Context and any other kind rebinds an existing view. Both take the player from the shared
 * success state, so data that is not an ExoPlayer leaves the view without a player.
 */
package com.selvemex.tv.presentation.screens.player

import android.content.Context
import androidx.core.view.isVisible
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import captions.CaptionStyles

class PlayerViewBinder(private val playerState: SuccessState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                return PlayerView(value as Context).apply {
                    player = playerState.data as? ExoPlayer
                    // The built-in controller is off, so the view shows no controls of its own.
                    useController = false
                    setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)

                    // If the view has no subtitle view, styling is skipped.
                    subtitleView?.let { sv ->
                        sv.setStyle(CaptionStyles.SUBTITLE_STYLE)
                        // Text size is a fraction of the view height: on a 1080 pixel tall view it
                        // is about 58 pixels.
                        sv.setFractionalTextSize(0.0533f)
                        sv.isVisible = true
                    }

                    keepScreenOn = true
                }
            }
            else -> {
                (value as PlayerView).also { playerView ->
                    playerView.player = playerState.data as? ExoPlayer
                    // The refresh path sets visibility and screen-on again after each rebind.
                    playerView.subtitleView?.isVisible = true
                    playerView.keepScreenOn = true
                }
                Unit
            }
        }
    }
}
