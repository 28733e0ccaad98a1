/*
 * The display refresh rate the player asks of the activity's window. pendingRate is the rate
 * waiting to be applied (null: the display's default); applyFrameRate sets it on the window.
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
}
