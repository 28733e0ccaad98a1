/*
 * Holds an optional audio track identity and an optional subtitle value.
 */
package app.player2

data class TrackPreference(
    val audio: TrackIdentity?,
    val subtitle: LiveTvStreamHelper?
)
