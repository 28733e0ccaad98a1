/*
 * Hands out single-argument lambdas chosen by an integer index: query-entry parsing, video
 * filters, key extractors, regex masking, hex byte formatting and rail updates. The index is
 * captured once, and the when re-reads it on every call. Each branch casts its argument with as,
 * so an argument of the wrong type throws ClassCastException.
 */
package app.playback

import app.media.Rail
import app.settings2.CatalogInfo
import app.settings2.PresetOption
import app.settings2.SettingsSectionSpec
import com.alsario.tvv3.data.local.DataKind
import com.alsario.tvv3.data.remote.api.TmdbVideoResult
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import com.alsario.tvv3.alsario.AlsaRioTicketMessageDto
import kotlinx.coroutines.sync.Mutex
import java.util.Locale

object ItemMapper {

    /** ItemMapper(caseIndex): the callers' form of [itemMapper]. */
    operator fun invoke(caseIndex: Int): (Any?) -> Any? = itemMapper(caseIndex)

    /** Returns the single-argument mapping function selected by [caseIndex]. */
    fun itemMapper(caseIndex: Int): (Any?) -> Any? = { item ->
        when (caseIndex) {
            0 -> {
                // Value of a "v=..." entry, null for any other key
                item as String
                // Only the first '=' splits, so "v=a=b" gives "a=b"; "=x" has index 0 and gives
                // null, as does text without '='.
                val equalsIndex = item.indexOf('=')
                if (equalsIndex > 0) {
                    val key = item.substring(0, equalsIndex)
                    val value = item.substring(equalsIndex + 1)
                    if (key == "v") value else null
                } else {
                    null
                }
            }
            // A null site becomes an empty string, which never matches, so the result is false.
            1 -> {
                item as TmdbVideoResult
                (item.site ?: "").equals("YouTube", ignoreCase = true)
            }
            2 -> {
                item as TmdbVideoResult
                // Null and whitespace-only keys both give false.
                item.key.isNullOrBlank().not()
            }
            3 -> {
                item as TmdbVideoResult
                // A null type stays null and fails both checks; " Teaser " trims and lowercases to
                // a match.
                val type = item.type?.trim()?.lowercase(Locale.ROOT)
                type == "trailer" || type == "teaser"
            }
            4 -> {
                item as SettingsSectionSpec
                item.category
            }
            5 -> {
                item as PresetOption
                item.value
            }
            6 -> {
                item as AlsaRioPackageDto
                item.id
            }
            7 -> {
                item as String
            }
            8 -> {
                item as Pair<*, *>
                item.first
            }
            9 -> {
                // For ("en", x) this gives "language_extra_en"; a first component that is not a
                // String throws.
                val (language, _) = item as Pair<*, *>
                "language_extra_" + (language as String)
            }
            // The first element must be a DataKind, and the name of that enum constant is
            // returned.
            10 -> {
                item as Triple<*, *, *>
                (item.first as DataKind).name
            }
            11 -> {
                item as CatalogInfo
                item.key
            }
            12 -> {
                // Scales by 0.06 and truncates toward zero, so 1000 gives 60 and 10 gives 0.
                item as Int
                (item * 0.06f).toInt()
            }
            13 -> {
                item as AlsaRioSupportTicketDto
                item.id
            }
            14 -> {
                item as AlsaRioTicketMessageDto
                item.id
            }
            // Masking: keep the first captured group, hide what follows it
            15 -> {
                // The pattern needs at least one capture group, otherwise groupValues[1] is out of
                // range.
                item as MatchResult
                item.groupValues[1] + "***@"
            }
            16 -> {
                item as MatchResult
                item.groupValues[1] + "***/***/"
            }
            17 -> {
                item as MatchResult
                item.groupValues[1] + "=***"
            }
            18 -> {
                item as String
                item.trim()
            }
            19 -> {
                item as String
                item.isNotEmpty()
            }
            20 -> {
                item as String
                // The string is ignored, and every call creates a new, unlocked Mutex.
                Mutex()
            }
            // Gives two lowercase hex digits; a Byte formats as unsigned, so 10 gives "0a" and -1
            // gives "ff".
            21 -> {
                "%02x".format(item as Byte)
            }
            // Same as case 21 but in uppercase, so -1 gives "FF".
            22 -> {
                "%02X".format(item as Byte)
            }
            23 -> {
                "%02x".format(item as Byte)
            }
            24 -> {
                // Value of a "v=..." entry, null for any other key
                item as String
                val equalsIndex = item.indexOf('=')
                // Gives the same result as case 0, through a nullable variable that stays null
                // unless the key is exactly "v".
                var value: String? = null
                if (equalsIndex > 0) {
                    val key = item.substring(0, equalsIndex)
                    if (key == "v") {
                        value = item.substring(equalsIndex + 1)
                    }
                }
                value
            }
            25 -> {
                item as Rail
                // Joins the names of both sides with an underscore.
                item.left.name + "_" + item.right.name
            }
            26 -> {
                item as Rail
                // In the data-class copy only isLoading changes, to true, and the other fields
                // carry over.
                item.copy(isLoading = true)
            }
            27 -> {
                item as MatchResult
                // Needs two capture groups, which are joined with a dot.
                item.groupValues[1] + "." + item.groupValues[2]
            }
            28 -> {
                // Index 28 and any unlisted index both return Unit.
                Unit
            }
            else -> Unit
        }
    }
}
