/*
 * Compares two objects using one of several fixed orderings, chosen by the kind given at
 * construction, so one comparator class can serve many sort sites. Each branch casts both
 * arguments to the type that ordering expects. Kinds 0 to 2 delegate to static methods on other
 * types, while the rest compare keys, computed differences or byte contents inline. Any kind
 * outside 0 to 7, including negative values, falls through to the byte-array ordering.
 */
package androidx.media3.datasource.cache

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.extractor.metadata.mp4.SlowMotionData
import items.IndexedItem
import items.ValueHolder
import result.Pair
import app.slots.SortableItem
import tracks.TrackItem
import java.util.Comparator

/** Comparator whose ordering is selected by [kind]. */
class OrderingComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Both arguments must have the type the chosen kind expects, or the cast throws; a null
     * argument also throws, because every cast is to a non-null type.
     */
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            0 -> LeastRecentlyUsedCacheEvictor.a(left as CacheSpan, right as CacheSpan)
            1 -> HlsMediaPlaylist.Interstitial.a(
                left as HlsMediaPlaylist.ClientDefinedAttribute,
                right as HlsMediaPlaylist.ClientDefinedAttribute,
            )
            2 -> SlowMotionData.Segment.a(
                left as SlowMotionData.Segment,
                right as SlowMotionData.Segment,
            )
            3 -> compareValues((left as SortableItem).sortKey, (right as SortableItem).sortKey)
            4 -> {
                // Orders pairs by the difference between their second and first values.
                val pair0 = left as Pair<*, *>
                val pair1 = right as Pair<*, *>
                // Number values are truncated by toInt before subtracting. For example, left (2,
                // 5) and right (1, 3) give 3 and 2, so the method returns 1 and left sorts after
                // right.
                val primary = (pair0.v2 as Number).toInt() - (pair0.v1 as Number).toInt()
                val secondary = (pair1.v2 as Number).toInt() - (pair1.v1 as Number).toInt()
                primary - secondary
            }
            // Descending by value.
            5 -> compareValues((right as ValueHolder).value, (left as ValueHolder).value)
            6 -> compareValues((left as IndexedItem).index, (right as IndexedItem).index)
            7 -> {
                // By rate first, then by rank when the rates are equal.
                val a0 = left as TrackItem
                val b0 = right as TrackItem
                val a1 = a0.sample.format.rate
                val b1 = b0.sample.format.rate
                // Rank is consulted only when the two rates are exactly equal.
                if (a1 == b1) compareValues(a0.rank(), b0.rank()) else a1.compareTo(b1)
            }
            else -> {
                // Shorter arrays first; equal lengths are compared byte by byte.
                val a = left as ByteArray
                val b = right as ByteArray
                if (a.size == b.size) {
                    for (idx in a.indices) {
                        val left0 = a[idx]
                        val right0 = b[idx]
                        // Bytes are signed, so a byte of -1 sorts before 1 because -1 - 1 gives
                        // -2. The result is the difference of the first differing pair of bytes,
                        // not just its sign.
                        if (left0 != right0) return left0 - right0
                    }
                    // Arrays of equal length with identical content compare as equal, and so do
                    // two empty arrays.
                    0
                } else {
                    a.size - b.size
                }
            }
        }
    }
}
