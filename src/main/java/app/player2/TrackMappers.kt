/*
 * Orderings of the player's track lists, chosen by kind. Kind 10 orders video qualities by their
 * index, the position the player listed them at, so the quality list keeps the player's order
 * (selectVideoTrack maps a list position back to the player's groups by counting in that order).
 */
package app.player2

class TrackMappers(private val kind: Int) : Comparator<TrackInfo2> {
    override fun compare(a: TrackInfo2, b: TrackInfo2): Int = when (kind) {
        10 -> a.index.compareTo(b.index)
        else -> throw IllegalArgumentException("No track ordering of kind $kind")
    }
}
