/*
 * Orders values of many unrelated types through one Comparator, choosing the rule by sortKind,
 * which is fixed at construction. Each branch casts both arguments to the type that kind expects
 * and mostly hands one key to ComparatorHolder.compareValues. Descending orders come from passing
 * o2 before o1 rather than from negating a result. Using a kind with the wrong element type fails
 * with a ClassCastException on the first comparison, and any sortKind outside 0..28 falls to the
 * ReceiverDescriptor name branch.
 */
package app.detail

import androidx.recyclerview.widget.q_2
import app.ads.ComparatorHolder
import app.playback.SortableRecord
import app.playback.VideoUtils
import app.descriptor.ReceiverDescriptor
import com.alsario.tvv3.data.remote.api.TmdbCollectionPart
import com.alsario.tvv3.data.remote.api.TmdbPersonCreditCast
import com.alsario.tvv3.data.remote.api.TmdbPersonCreditCrew
import com.alsario.tvv3.data.remote.api.TmdbVideoResult
import com.alsario.tvv3.domain.model.LibraryEntry
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.UserProfile
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.WatchProgress
import com.alsario.tvv3.domain.model.WatchedItem
import com.alsario.tvv3.domain.model.WatchedPendingOp
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import com.alsario.tvv3.alsario.AlsaRioSyncedProfileDto
import java.lang.reflect.Method
import java.util.Comparator
import java.util.Locale

class SortComparator(@JvmField val sortKind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int = when (sortKind) {
        // Newest lastWatched comes first because o2 is the first operand; kinds 3 and 5 use this
        // same order and kind 4 the reverse.
        0 -> ComparatorHolder.compareValues(
            (o2 as WatchProgress).lastWatched,
            (o1 as WatchProgress).lastWatched)
        1 -> ComparatorHolder.compareValues((o1 as Video).episode, (o2 as Video).episode)
        2 -> {
            // Entries with a RecyclerView first, then flagged ones, then higher b, then lower c.
            val first = o1 as q_2
            val second = o2 as q_2
            // When exactly one entry has a null d, that alone decides the order: the entry with a
            // non-null d goes first.
            if ((first.d == null) != (second.d == null)) {
                if (first.d == null) 1 else -1
            } else {
                val firstFlag = first.a
                if (firstFlag != second.a) {
                    if (firstFlag) -1 else 1
                } else {
                    // The subtraction puts the larger b first: b of 5 against 3 gives 3 - 5 = -2,
                    // so first leads. Ties fall through to c, where the smaller c leads (c of 1
                    // against 4 gives -3).
                    val deltaB = second.b - first.b
                    if (deltaB != 0) {
                        deltaB
                    } else {
                        val deltaC = first.c - second.c
                        if (deltaC != 0) deltaC else 0
                    }
                }
            }
        }
        3 -> ComparatorHolder.compareValues(
            (o2 as WatchProgress).lastWatched,
            (o1 as WatchProgress).lastWatched)
        4 -> ComparatorHolder.compareValues(
            (o1 as WatchProgress).lastWatched,
            (o2 as WatchProgress).lastWatched)
        5 -> ComparatorHolder.compareValues(
            (o2 as WatchProgress).lastWatched,
            (o1 as WatchProgress).lastWatched)
        // Sorts map entries by the lastWatched of their WatchProgress values, newest first; the
        // keys play no part.
        6 -> ComparatorHolder.compareValues(
            ((o2 as Map.Entry<*, *>).value as WatchProgress).lastWatched,
            ((o1 as Map.Entry<*, *>).value as WatchProgress).lastWatched)
        7 -> ComparatorHolder.compareValues(
            (o1 as WatchedPendingOp).queuedAt,
            (o2 as WatchedPendingOp).queuedAt)
        8 -> ComparatorHolder.compareValues(
            (o1 as LibraryEntry).listedAt, (o2 as LibraryEntry).listedAt)
        9 -> {
            // A blank name falls back to id, and both keys are lowercased with Locale.ROOT so the
            // order does not shift with the device language; kind 11 is the same order reversed.
            val firstLabel = (o1 as LibraryEntry).name.ifBlank { o1.id }
            val locale = Locale.ROOT
            val firstKey = firstLabel.lowercase(locale)
            val secondKey = (o2 as LibraryEntry).name.ifBlank { o2.id }.lowercase(locale)
            ComparatorHolder.compareValues(firstKey, secondKey)
        }
        10 -> ComparatorHolder.compareValues(
            (o2 as LibraryEntry).listedAt, (o1 as LibraryEntry).listedAt)
        11 -> ComparatorHolder.compareValues(
            (o2 as LibraryEntry).name.ifBlank { o2.id }.lowercase(Locale.ROOT),
            (o1 as LibraryEntry).name.ifBlank { o1.id }.lowercase(Locale.ROOT))
        // Case-insensitive and ascending by map key, while kind 13 compares the raw keys
        // descending and so is case-sensitive.
        12 -> ComparatorHolder.compareValues(
            ((o1 as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT),
            ((o2 as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT)
        )
        13 -> ComparatorHolder.compareValues(
            (o2 as Map.Entry<*, *>).key as String,
            (o1 as Map.Entry<*, *>).key as String)
        14 -> ComparatorHolder.compareValues(
            (o1 as AlsaRioSyncedProfileDto).profileIndex,
            (o2 as AlsaRioSyncedProfileDto).profileIndex)
        15 -> ComparatorHolder.compareValues((o1 as UserProfile).id, (o2 as UserProfile).id)
        // A missing releaseDate becomes "9999", which sorts after ordinary dates such as
        // "2010-05-01" because '9' is greater than '2'. Undated parts therefore land at the end.
        16 -> ComparatorHolder.compareValues(
            (o1 as TmdbCollectionPart).releaseDate ?: "9999",
            (o2 as TmdbCollectionPart).releaseDate ?: "9999")
        // Highest voteAverage comes first and a null counts as 0.0; kinds 19 and 20 repeat the
        // orders of 17 and 18.
        17 -> ComparatorHolder.compareValues(
            (o2 as TmdbPersonCreditCast).voteAverage ?: 0.0,
            (o1 as TmdbPersonCreditCast).voteAverage ?: 0.0)
        18 -> ComparatorHolder.compareValues(
            (o2 as TmdbPersonCreditCrew).voteAverage ?: 0.0,
            (o1 as TmdbPersonCreditCrew).voteAverage ?: 0.0)
        19 -> ComparatorHolder.compareValues(
            (o2 as TmdbPersonCreditCast).voteAverage ?: 0.0,
            (o1 as TmdbPersonCreditCast).voteAverage ?: 0.0)
        20 -> ComparatorHolder.compareValues(
            (o2 as TmdbPersonCreditCrew).voteAverage ?: 0.0,
            (o1 as TmdbPersonCreditCrew).voteAverage ?: 0.0)
        21 -> ComparatorHolder.compareValues(
            (o1 as WatchedItem).watchedAt, (o2 as WatchedItem).watchedAt)
        22 -> ComparatorHolder.compareValues((o2 as SortableRecord).sortKey, (o1 as SortableRecord).sortKey)
        23 -> ComparatorHolder.compareValues(
            VideoUtils.typeRank((o1 as TmdbVideoResult).type),
            VideoUtils.typeRank((o2 as TmdbVideoResult).type))
        // Higher qualityValue comes first.
        24 -> ComparatorHolder.compareValues((o2 as Stream).qualityValue, (o1 as Stream).qualityValue)
        25 -> {
            val locale2 = Locale.ROOT
            ComparatorHolder.compareValues(
                (o1 as String).lowercase(locale2), (o2 as String).lowercase(locale2))
        }
        // Needs o1 to be Comparable with o2's type; anything else fails inside compareTo.
        26 -> (o1 as Comparable<Any?>).compareTo(o2)
        // A null sortOrder maps to Int.MAX_VALUE, so categories without one come last and tie with
        // each other.
        27 -> ComparatorHolder.compareValues(
            (o1 as AlsaRioCategoryDto).sortOrder ?: Int.MAX_VALUE,
            (o2 as AlsaRioCategoryDto).sortOrder ?: Int.MAX_VALUE)
        28 -> ComparatorHolder.compareValues(
            (o1 as Method).name, (o2 as Method).name)
        else -> ComparatorHolder.compareValues(
            (o1 as ReceiverDescriptor).name, (o2 as ReceiverDescriptor).name)
    }
}
