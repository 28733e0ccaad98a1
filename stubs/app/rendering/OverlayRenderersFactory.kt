/*
 * Stands in for io.github.peerless2012.ass.media.AssRenderersFactory (the ass-media library, not
 * served here: a plain stand-in). It holds the player's OverlayHandler and hands renderer creation
 * to the wrapped Media3 RenderersFactory unchanged (libass rendering is a device library).
 */
package app.rendering

import androidx.media3.exoplayer.RenderersFactory
import app.overlay.OverlayHandler

class OverlayRenderersFactory(
    val handler: OverlayHandler,
    val delegate: RenderersFactory,
) : RenderersFactory by delegate
