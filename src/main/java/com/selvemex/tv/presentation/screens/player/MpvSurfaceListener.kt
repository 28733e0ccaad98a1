/*
 * Connects a TextureView's surface lifecycle to a player view model, with kind choosing which view
 * model class it expects. Each new SurfaceTexture is wrapped in a Surface and attached, and the
 * surface is detached when the texture is destroyed.
 */
package com.selvemex.tv.presentation.screens.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.ViewModel

// kind 0 serves the episodic player, any other value the regular player
class MpvSurfaceListener(
    private val viewModel: ViewModel,
    private val kind: Int
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val surface = Surface(surfaceTexture)
        when (kind) {
            // The cast throws ClassCastException if kind does not match the view model's real
            // class.
            0 -> (viewModel as EpisodicPlayerViewModel).attachMpvSurface(surface)
            else -> (viewModel as PlayerViewModel).attachMpvSurface(surface)
        }
    }

    /**
     * Size changes and frame updates need no work for either kind.
     */
    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        when (kind) {
            0 -> (viewModel as EpisodicPlayerViewModel).detachMpvSurface()
            else -> (viewModel as PlayerViewModel).detachMpvSurface()
        }

        // Returning true lets TextureView release the SurfaceTexture at once, so nothing may use
        // it after detaching.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
