/*
 * Builds or refreshes a media3 PlayerView for one ExoPlayer, with the role chosen by kind. Kind 0
 * treats its argument as a Context, inflates the texture layout and binds the player, with
 * controls hidden and buffering shown only while playing. Any other kind treats the argument as an
 * existing PlayerView and reattaches the player. Each path casts its argument, so any other type
 * throws ClassCastException.
 */
package com.selvemex.tv.presentation.screens.livetv

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.selvemex.tv.R

/** Creates a PlayerView bound to [player] (kind 0) or rebinds an existing one (any other kind). */
class PlayerViewFactory(
    private val player: ExoPlayer,
    /** 0: create the view; otherwise: update it */
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(ctx: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = ctx as Context
                // The view is inflated against a throwaway FrameLayout with attachToRoot false, so
                // its layout params resolve without attaching it to a parent.
                val inflater = LayoutInflater.from(context)
                (inflater.inflate(
                    R.layout.player_view_texture,
                    FrameLayout(context),
                    false,
                ) as PlayerView).apply {
                    this.player = this@PlayerViewFactory.player
                    useController = false
                    keepScreenOn = true
                    setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                }
            }

            else -> {
                val playerView = ctx as PlayerView
                // The identity check skips reassigning the same player, so the view is not rebound
                // on every update.
                if (playerView.player !== player) {
                    playerView.player = player
                }
                // keepScreenOn is set again on each update so the flag holds for reused views.
                playerView.keepScreenOn = true
                Unit
            }
        }
    }
}
