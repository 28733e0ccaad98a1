/*
 * The mpv player's video view (ActionHandler kind 7 builds it from a Context; SwitchLambda kind 1
 * attaches it to the player and hands it the state's render settings and scale mode). The mpv
 * library is not served here (README: plain stand-ins), so the view keeps the settings it is given
 * and scales itself the way VideoScaling scales a PlayerView's surface.
 */
package app.player2

import android.content.Context
import android.view.SurfaceView
import com.alsario.tvv3.data.local.PlayerDisplaySettings

open class MpvPlayer(context: Context) : SurfaceView(context) {
    var renderSettings: PlayerDisplaySettings? = null
        private set
    var scaleMode: ScaleMode = ScaleMode.FIT
        private set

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
