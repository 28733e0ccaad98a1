/*
 * Orderings of the player's track lists, chosen by kind. Kind 10 orders video qualities from the
 * best down: height, then bitrate, then frame rate, unknown values last.
 */
package app.player2

class TrackMappers(private val kind: Int) : Comparator<TrackInfo2> {
    override fun compare(a: TrackInfo2, b: TrackInfo2): Int = when (kind) {
        10 -> compareValuesBy(
            b,
            a,
            { it.height ?: -1 },
            { it.bitrate ?: -1 },
            { it.frameRate ?: -1f },
        )
        else -> throw IllegalArgumentException("No track ordering of kind $kind")
    }
}
