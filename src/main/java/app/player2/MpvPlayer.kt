/*
 * The mpv player's video view (SwitchLambda kind 1 attaches it to the player and hands it the
 * state's render settings and scale mode). It is a SurfaceView holding the mpv engine handle
 * (AppCacheFlags) made from the same context: attaching the view gives the player that handle
 * (PlayerViewModel.setPlayer), and the view's surface is handed to mpv while it exists, the handle
 * told whether a surface is ready. The view keeps the render settings it is given and scales
 * itself the way VideoScaling scales a PlayerView's surface.
 */
package app.player2

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.alsario.tvv3.data.local.PlayerDisplaySettings
import dev.jdtech.mpv.MPVLib

open class MpvPlayer(context: Context) : SurfaceView(context), SurfaceHolder.Callback {
    /** The mpv engine handle this view shows. */
    val engine = AppCacheFlags(context)

    var renderSettings: PlayerDisplaySettings? = null
        private set
    var scaleMode: ScaleMode = ScaleMode.FIT
        private set

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        MPVLib.attachSurface(holder.surface)
        engine.setSurfaceReady(true)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        engine.setSurfaceReady(false)
        MPVLib.detachSurface()
    }

    fun applyRenderSettings(settings: PlayerDisplaySettings) {
        renderSettings = settings
    }

    /** mpv keeps the video's aspect inside the view, so FIT and ORIGINAL leave the view unscaled. */
    fun applyScaling(mode: ScaleMode) {
        scaleMode = mode
        when (mode) {
            ScaleMode.ORIGINAL, ScaleMode.FIT -> { scaleX = 1f; scaleY = 1f }
            ScaleMode.ZOOM_115 -> { scaleX = 1.15f; scaleY = 1.15f }
            ScaleMode.ZOOM_133 -> { scaleX = 1.33f; scaleY = 1.33f }
            ScaleMode.STRETCH_133 -> { scaleX = 1f; scaleY = 1.33f }
            ScaleMode.STRETCH_1333 -> { scaleX = 1.3333f; scaleY = 1f }
        }
    }
}
