/*
 * Process-wide hook of the player: initPlayer hands the player the application context it builds
 * its engine on. AlsaRioApplication.onCreate sets it last, once the process is set up.
 */
package app.player

import android.content.Context

object PlayerHub {
    @JvmStatic
    @Volatile
    var initPlayer: (() -> Context)? = null
}
