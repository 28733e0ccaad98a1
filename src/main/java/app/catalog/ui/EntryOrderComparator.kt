/*
 * Orders catalog entries, TMDB images and config entries through one Comparator, where the mode
 * field picks the rule. Modes 0 and 1 defer to a SortComparator and break ties by display name.
 * Modes 2 to 4 rank TmdbImage objects by how their language and region codes match primary and
 * secondary. Modes 3 and 4 first defer to another EntryOrderComparator held in primary, so several
 * can be chained. Any other mode uses a SortSelector, then the position of the entry's key in a
 * ConfigClient. primary and secondary hold different types per mode and are cast on every call, so
 * they must match the mode given at construction.
 */
package app.catalog.ui

import app.ads.ComparatorHolder
import app.detail.SortComparator
import app.playback.ConfigClient
import app.playback.ConfigEntry
import app.sort.SortSelector
import com.alsario.tvv3.data.remote.api.TmdbImage
import com.alsario.tvv3.domain.model.LibraryEntry
import app.text.StringUtils

class EntryOrderComparator : Comparator<Any?> {

    /**
     * Selects the branch in compare; any value other than 0 to 4, including negatives, reaches the
     * final branch.
     */
    val mode: Int
    val primary: Any?
    val secondary: Any?

    constructor(sortComparator: SortComparator) {
        this.mode = 0
        this.primary = sortComparator
        this.secondary = String.CASE_INSENSITIVE_ORDER
    }

    /**
     * variant is not stored; apart from mode being 1, the state matches the single-argument
     * constructor, and modes 0 and 1 run the same steps.
     */
    constructor(sortComparator: SortComparator, variant: Byte) {
        this.mode = 1
        this.primary = sortComparator
        this.secondary = String.CASE_INSENSITIVE_ORDER
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        when (this.mode) {
            0 -> {
                val iCompare = (primary as SortComparator).compare(o1, o2)
                // Only pairs that tie under the SortComparator reach the name comparison, so the
                // LibraryEntry casts below run only for them and throw ClassCastException for
                // other types.
                if (iCompare != 0) return iCompare
                // Entries without a usable name fall back to their id
                val entry1 = o1 as LibraryEntry
                val rawName1 = entry1.name
                val name1 = if (StringUtils.isBlank(rawName1)) entry1.id else rawName1
                val entry2 = o2 as LibraryEntry
                val rawName2 = entry2.name
                val name2 = if (StringUtils.isBlank(rawName2)) entry2.id else rawName2
                // If StringUtils.isBlank reports "  " blank for an entry with id "tt9", comparing
                // it with "alpha" compares "tt9" to "alpha", so "alpha" sorts first; "Beta" and
                // "beta" compare equal.
                return String.CASE_INSENSITIVE_ORDER.compare(name1, name2)
            }
            1 -> {
                val iCompare = (primary as SortComparator).compare(o1, o2)
                if (iCompare != 0) return iCompare
                val entry1 = o1 as LibraryEntry
                val rawName1 = entry1.name
                val name1 = if (StringUtils.isBlank(rawName1)) entry1.id else rawName1
                val entry2 = o2 as LibraryEntry
                val rawName2 = entry2.name
                val name2 = if (StringUtils.isBlank(rawName2)) entry2.id else rawName2
                return String.CASE_INSENSITIVE_ORDER.compare(name1, name2)
            }
            2 -> {
                val tag = secondary as String?
                val image2 = o2 as TmdbImage
                val language = primary as String?
                val matches = image2.iso6391 == language && image2.iso31661 == tag
                val image1 = o1 as TmdbImage
                // o2's match is passed first and o1's second, the reverse of the argument order
                // used for the other comparisons.
                return ComparatorHolder.compareValues(
                    matches,
                    image1.iso6391 == language && image1.iso31661 == tag,
                )
            }
            3 -> {
                val tag = secondary as String?
                val iCompare =
                    (primary as EntryOrderComparator).compare(o1, o2)
                if (iCompare != 0) return iCompare
                val image2 = o2 as TmdbImage
                // Here secondary is compared with the language code, and a match also requires the
                // image to have no region.
                val matches = image2.iso6391 == tag && image2.iso31661 == null
                val image1 = o1 as TmdbImage
                return ComparatorHolder.compareValues(
                    matches,
                    image1.iso6391 == tag && image1.iso31661 == null,
                )
            }
            4 -> {
                val tag = secondary as String?
                val iCompare =
                    (primary as EntryOrderComparator).compare(o1, o2)
                if (iCompare != 0) return iCompare
                // Ties from the chained comparator are broken on the language code alone, again
                // with o2 passed first.
                return ComparatorHolder.compareValues(
                    (o2 as TmdbImage).iso6391 == tag,
                    (o1 as TmdbImage).iso6391 == tag,
                )
            }
            else -> {
                val configClient = this.secondary as ConfigClient?
                val iCompare =
                    (primary as SortSelector).compare(o1, o2)
                if (iCompare != 0) return iCompare
                // The final tie-break compares the indexes ConfigClient.indexOf gives for each
                // entry's key in configClient, o1 first.
                return ComparatorHolder.compareValues(
                    ConfigClient.indexOf(configClient, (o1 as ConfigEntry).key),
                    ConfigClient.indexOf(configClient, (o2 as ConfigEntry).key),
                )
            }
        }
    }

    /**
     * General constructor for modes 2 and above; primary and secondary must have the types the
     * chosen mode casts to, for example a language String and a region String for mode 2.
     */
    constructor(primary: Any?, secondary: Any?, mode: Int) {
        this.mode = mode
        this.primary = primary
        this.secondary = secondary
    }
}
