/*
 * Stands in for the ass-media library's effects renderer (io.github.peerless2012.ass.media, not
 * served here: a plain stand-in) under the shortened name the player factory constructs: it binds
 * the OverlayHandler to the built player, on OpenGL or on a canvas, and draws nothing itself
 * (libass is a device library).
 */
package b1

import androidx.media3.common.Player
import app.overlay.OverlayHandler

class x0_2(
    val handler: OverlayHandler,
    val player: Player,
    val openGl: Boolean,
)
