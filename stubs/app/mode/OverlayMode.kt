/*
 * Stands in for io.github.peerless2012.ass.media.type.AssRenderType (the libass render paths of the
 * ass-media library, not served here: a plain stand-in). The entries are the ones the settings'
 * LibassRenderType lists and the player maps onto this type.
 */
package app.mode

enum class OverlayMode {
    CUE,
    EFFECTS_CANVAS,
    EFFECTS_OPEN_GL,
    OVERLAY_CANVAS,
    OVERLAY_OPEN_GL,
}
