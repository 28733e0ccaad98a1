/*
 * Stands in for io.github.peerless2012.ass.media.AssHandler (the ass-media library, not served
 * here: a plain stand-in). It carries the render mode, the handler on the player's looper and the
 * effects renderer the player factory binds; as a Player.Listener it is registered on the player
 * and renders nothing itself (libass is a device library).
 */
package app.overlay

import android.os.Handler
import androidx.media3.common.Player
import app.mode.OverlayMode

class OverlayHandler(val renderType: OverlayMode) : Player.Listener {
    var handler: Handler? = null
    var effectsRenderer: Any? = null
}
