/*
 * Makes the main-thread Handler that Defaults holds lazily, for DrawableCallback's frame
 * scheduling.
 */
package app.defaults

import android.os.Handler
import android.os.Looper

class SettingsItems private constructor() : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val INITIALIZER = SettingsItems()
    }
}
