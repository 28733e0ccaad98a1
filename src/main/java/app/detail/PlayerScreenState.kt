/*
 * What the player screen's timers read: the overlay shown (null for none) and whether playback
 * runs and is ready.
 */
package app.detail

data class PlayerScreenState(
    val activeOverlay: Any? = null,
    val isPlaying: Boolean = false,
    val isReady: Boolean = false,
)
