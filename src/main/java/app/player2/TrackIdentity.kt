/*
 * Identifies one player track by its language, name and id, as remembered for the audio choice and
 * wrapped by InternalTrackKey for an internal subtitle; any part may be absent.
 */
package app.player2

data class TrackIdentity(
    val language: String?,
    val name: String?,
    val id: String?,
)
