/*
 * Function objects for hosting a media3 PlayerView in Compose. One inflates and configures the
 * view, one reapplies the current player and visibility settings, and one scales the drawing
 * layer. Each reads its State only when invoked, so it uses the latest player or scale.
 */
package com.selvemex.tv.presentation.screens.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import com.selvemex.tv.R

internal data class PlayerViewFactory(
    private val playerState: State<ExoPlayer?>
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        val inflater = LayoutInflater.from(context)
        val root = FrameLayout(context)
        // Inflating with the FrameLayout as parent but attachToRoot set to false gives the view
        // FrameLayout layout params without adding it to that layout.
        val playerView = inflater.inflate(
            R.layout.player_view_texture,
            root,
            false
        ) as PlayerView
        // The player may still be null here. PlayerViewFactory1 assigns it again from the same
        // state.
        playerView.player = playerState.value
        val subtitleView = playerView.subtitleView
        if (subtitleView != null) {
            subtitleView.setStyle(CaptionStyleCompat.DEFAULT)
            // Caption text size is set as a fraction of the view's height.
            subtitleView.setFractionalTextSize(0.0533f)
        }
        return playerView
    }
}

internal data class PlayerViewFactory1(
    private val playerState: State<ExoPlayer?>
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        playerView.player = playerState.value
        playerView.subtitleView?.visibility = View.VISIBLE
        playerView.keepScreenOn = true
    }
}

internal data class PlayerScaleLayer(
    private val scaleState: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Both axes take the same value, so the view scales evenly.
        scope.scaleX = scaleState.value
        scope.scaleY = scaleState.value
    }
}
