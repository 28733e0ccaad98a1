/*
 * Wraps a track as a cache key whose string joins its number and label, so a null label gives
 * "track-3-". Equality and hashing use the track alone.
 */
package app.player2

class TrackKey(val track: TrackInfo2) : CacheKey() {
    @JvmField
    val key: String = "track-${track.index}-${track.label ?: ""}"

    override fun getKey(): String {
        return key
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TrackKey) return false
        if (track != o.track) return false
        return true
    }

    override fun hashCode(): Int {
        return track.hashCode()
    }

    override fun toString(): String {
        return "Track(track=$track)"
    }
}
