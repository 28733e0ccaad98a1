/*
 * Routes one untyped argument to a player view model operation chosen by the kind number fixed at
 * construction, so a single class can serve as several different callbacks. Kind 0 builds the
 * video surface view from a Context; every other kind casts the value and forwards it to one view
 * model method.
 */
package com.selvemex.tv.presentation.screens.player

import android.content.Context
import android.view.TextureView

class EpisodicPlayerDispatcher(private val viewModel: EpisodicPlayerViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any kind outside 0 to 8, including a negative one, falls to the buffering branch and
        // needs a Boolean value.
        return when (kind) {
            0 -> {
                TextureView(value as Context).apply {
                    // The view keeps the display awake while it is visible.
                    keepScreenOn = true
                    surfaceTextureListener = MpvSurfaceListener(viewModel, 0)
                }
            }
            1 -> {
                // The seek branch yields Unit whatever seekTo returns.
                viewModel.seekTo(value as Long)
                Unit
            }
            2 -> viewModel.onError(value as Exception)
            3 -> viewModel.onPositionChanged(value as Long)
            4 -> viewModel.onDurationChanged(value as Long)
            5 -> viewModel.onPlayingChanged(value as Boolean)
            6 -> viewModel.onPlaybackFailed(value as Exception)
            7 -> viewModel.onSeekCompleted(value as Long)
            8 -> viewModel.onBufferedChanged(value as Long)
            else -> viewModel.onBufferingChanged(value as Boolean)
        }
    }
}
