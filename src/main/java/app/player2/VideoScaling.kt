/*
 * Scales a media3 PlayerView's video by setting scaleX and scaleY on one target view: the content
 * frame if present, else the first SurfaceView or TextureView in the tree, else the PlayerView
 * itself. FIT needs both the player's video size and the view's laid-out size. nextMode cycles the
 * modes in declaration order, and getModeLabel turns a mode into text.
 */
package app.player2

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R

object VideoScaling {

    @JvmStatic
    fun applyScaleMode(playerView: PlayerView, mode: ScaleMode) {
        val contentFrame = playerView.findViewById<View?>(R.id.exo_content_frame)
        val videoSurface = findVideoSurface(playerView)
        val target: View = contentFrame ?: videoSurface ?: playerView

        // All three candidates are reset before the mode is applied, so a scale left on a
        // different target view by an earlier call does not stack with the new one.
        playerView.scaleX = 1f
        playerView.scaleY = 1f
        contentFrame?.scaleX = 1f
        contentFrame?.scaleY = 1f
        videoSurface?.scaleX = 1f
        videoSurface?.scaleY = 1f

        when (mode) {
            ScaleMode.ORIGINAL -> {
                target.scaleX = 1f
                target.scaleY = 1f
            }

            ScaleMode.FIT -> {
                val player = playerView.player
                val videoSize = player?.videoSize
                // Display aspect is width times pixel ratio over height. It is 0 when there is no
                // player or no height yet, which makes the mode fall back to scale 1 below.
                val videoAspect = if ((videoSize?.height ?: 0) > 0) {
                    val pixelRatio = videoSize?.pixelWidthHeightRatio ?: 1f
                    ((videoSize?.width ?: 0) * pixelRatio) / (videoSize?.height ?: 1)
                } else {
                    0f
                }

                val containerAspect = if (playerView.width > 0 && playerView.height > 0) {
                    playerView.width.toFloat() / playerView.height
                } else {
                    0f
                }

                if (videoAspect > 0f && containerAspect > 0f) {
                    // Example: a 1920x1080 video with ratio 1 gives 1.778 and a 1600x1000 view
                    // gives 1.6, so scaleY becomes 1.778/1.6 ≈ 1.11 and scaleX stays 1. A 4:3
                    // video (1.333) in the same view takes the else branch, with scaleX 1.6/1.333
                    // = 1.2.
                    if (videoAspect > containerAspect) {
                        target.scaleX = 1f
                        target.scaleY = videoAspect / containerAspect
                    } else {
                        target.scaleX = containerAspect / videoAspect
                        target.scaleY = 1f
                    }
                } else {
                    target.scaleX = 1f
                    target.scaleY = 1f
                }
            }

            ScaleMode.ZOOM_115 -> {
                target.scaleX = 1.15f
                target.scaleY = 1.15f
            }

            ScaleMode.ZOOM_133 -> {
                target.scaleX = 1.33f
                target.scaleY = 1.33f
            }

            ScaleMode.STRETCH_133 -> {
                target.scaleX = 1f
                target.scaleY = 1.33f
            }

            ScaleMode.STRETCH_1333 -> {
                target.scaleX = 1.3333f
                target.scaleY = 1f
            }
        }
    }

    fun getModeLabel(mode: ScaleMode, labelOf: hh.g1_2): String {
        return labelOf.invoke(mode.labelKey) as String
    }

    /** The mode's display name, read through [getString] from the player's scale-mode strings. */
    fun label(mode: ScaleMode, getString: (Int) -> String): String = getString(
        when (mode) {
            ScaleMode.ORIGINAL -> com.selvemex.tv.R.string.player_scale_original
            ScaleMode.FIT -> com.selvemex.tv.R.string.player_scale_fit
            ScaleMode.ZOOM_115 -> com.selvemex.tv.R.string.player_scale_zoom_115
            ScaleMode.ZOOM_133 -> com.selvemex.tv.R.string.player_scale_zoom_133
            ScaleMode.STRETCH_133 -> com.selvemex.tv.R.string.player_scale_stretch_133
            ScaleMode.STRETCH_1333 -> com.selvemex.tv.R.string.player_scale_stretch_1333
        }
    )

    // Returns the first SurfaceView or TextureView found in the view tree.
    fun findVideoSurface(view: View?): View? {
        if (view == null) return null
        if (view is SurfaceView || view is TextureView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = findVideoSurface(view.getChildAt(i))
                if (child != null) return child
            }
        }
        return null
    }

    fun nextMode(current: ScaleMode): ScaleMode {
        val modes = ScaleMode.entries
        val index = modes.indexOf(current)
        // A mode not found gives index -1, so the result is the first entry. The last entry wraps
        // around to the first.
        return modes[(index + 1) % modes.size]
    }
}
