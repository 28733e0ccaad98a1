/*
 * The display refresh rate the player asks of the activity's window. pendingRate is the rate
 * waiting to be applied (null: the display's default); applyFrameRate sets it on the window.
 * normalizeFrameRate snaps a stream's measured frame rate to the broadcast rate it stands for.
 */
package util

import android.app.Activity

object FrameRateUtils {
    @JvmField var pendingRate: Float? = null

    @JvmStatic
    fun applyFrameRate(activity: Activity) {
        val window = activity.window ?: return
        val params = window.attributes
        // 0 lets the system choose the refresh rate again.
        params.preferredRefreshRate = pendingRate ?: 0f
        window.attributes = params
    }

    private val standardRates = floatArrayOf(23.976f, 24f, 25f, 29.97f, 30f, 47.952f, 48f, 50f, 59.94f, 60f)

    /** The standard rate within 0.05 fps of [rate] (23.98 gives 23.976), else [rate] itself. */
    @JvmStatic
    fun normalizeFrameRate(rate: Float): Float =
        standardRates.minByOrNull { kotlin.math.abs(it - rate) }?.takeIf { kotlin.math.abs(it - rate) <= 0.05f } ?: rate
}
