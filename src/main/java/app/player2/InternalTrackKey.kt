/*
 * Wraps a TrackIdentity as a track option, printed as Internal(track=...).
 */
package app.player2

data class InternalTrackKey(val track: TrackIdentity) : PlayerTrackOption() {
    override fun toString(): String = "Internal(track=$track)"
}
