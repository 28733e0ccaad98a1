/*
 * Orders items by the comparator held in delegate and, only on a tie, by a secondary key chosen by
 * kind. Kinds 1 and 2 take another ResultComparator as delegate, so instances can be chained, with
 * each level breaking ties left by the one before it. Kind must match both the delegate's type and
 * the element type, or the casts throw ClassCastException.
 */
package app.playback

import app.detail.SortComparator
import com.alsario.tvv3.data.remote.api.TmdbVideoResult
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import java.util.Locale

class ResultComparator(val kind: Int, val delegate: Any?) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> {
                var result = (delegate as SortComparator).compare(o1, o2)
                if (result == 0) {
                    result = compareValues(
                        if ((o1 as TmdbVideoResult).official == true) 0 else 1,
                        if ((o2 as TmdbVideoResult).official == true) 0 else 1
                    )
                }
                return result
            }
            1 -> {
                var result = (delegate as ResultComparator).compare(o1, o2)
                if (result == 0) {
                    // The operands are swapped, so larger sizes come first; a null size counts as
                    // 0.
                    result = compareValues((o2 as TmdbVideoResult).size ?: 0, (o1 as TmdbVideoResult).size ?: 0)
                }
                return result
            }
            2 -> {
                var result = (delegate as ResultComparator).compare(o1, o2)
                if (result == 0) {
                    result = compareValues(
                        VideoUtils.parsePublishedAt((o2 as TmdbVideoResult).publishedAt),
                        VideoUtils.parsePublishedAt((o1 as TmdbVideoResult).publishedAt)
                    )
                }
                return result
            }
            3 -> {
                var result = (delegate as app.account.SortComparator).compare(o1, o2)
                if (result == 0) {
                    // Null episodes map to Int.MAX_VALUE, placing them after numbered ones.
                    result = compareValues((o1 as Video).episode ?: Int.MAX_VALUE, (o2 as Video).episode ?: Int.MAX_VALUE)
                }
                return result
            }
            4 -> {
                var result = (delegate as app.account.SortComparator).compare(o1, o2)
                if (result == 0) {
                    result = compareValues((o1 as Video).episode ?: Int.MAX_VALUE, (o2 as Video).episode ?: Int.MAX_VALUE)
                }
                return result
            }
            5 -> {
                val key = delegate as (Any?) -> Comparable<*>?
                return compareValues(key(o1).toString(), key(o2).toString())
            }
            6 -> {
                var result = (delegate as SortComparator).compare(o1, o2)
                if (result == 0) {
                    result = compareValues(
                        (o1 as AlsaRioCategoryDto).name.lowercase(Locale.ROOT),
                        (o2 as AlsaRioCategoryDto).name.lowercase(Locale.ROOT)
                    )
                }
                return result
            }
            else -> {
                var result = (delegate as app.layout.CaseInsensitiveComparator).compare(o1, o2)
                if (result == 0) {
                    result = compareValues((o1 as RankedItem).rank, (o2 as RankedItem).rank)
                }
                return result
            }
        }
    }
}
