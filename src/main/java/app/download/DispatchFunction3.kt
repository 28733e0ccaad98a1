/*
 * Turns a three-argument callback into a route string that is handed to a0_2.d together with the
 * stored emitter. The kind chosen at construction decides how the three arguments are read. Most
 * kinds treat them as item id, item type and addon base URL for Detail.buildPath. Kinds 3 and 7
 * build a CatalogSeeAll path, kind 12 builds a cast_detail route, and kind 2 also passes
 * activeTrailerUrl. Every call returns Unit, so callers get nothing back from the result.
 */
package app.download

import app.trailer.activeTrailerUrl
import d5.a0_2
import java.net.URLEncoder

/** Lambdas `(Any?, Any?, Any?) -> Any?` que navegam para as rotas de detalhe, catálogo e elenco. */
class DispatchFunction3(
    @JvmField val emitter: a0_2,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each argument is cast without any check, so a null or wrongly typed value throws before
     * a0_2.d is reached, and nothing here catches it.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Kinds 0, 1, 4, 5, 6, 8, 9, 11, 14, 16, 18 and 19 run the same Detail branch, and so does
        // every value outside 0 to 19, negatives included. Only 2, 3, 7, 10, 12, 13, 15 and 17
        // differ.
        when (kind) {
            0 -> run {
                // The arguments must arrive as id, type, then URL. Swapping id and type still
                // runs, because all three are Strings.
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            1 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            2 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                // Builds the same Detail route as kind 0, plus activeTrailerUrl as read at call
                // time, not at construction.
                a0_2.d(
                    emitter,
                    Detail.buildPath(
                        itemId,
                        itemType,
                        addonBaseUrl,
                        autoTrailerUrl = activeTrailerUrl,
                    ),
                )
            }
            3 -> run {
                // Here the order is catalog id, addon id, then type, unlike the Detail kinds,
                // where the type comes second.
                val catalogId = arg1 as String
                val addonId = arg2 as String
                val type = arg3 as String
                // Kinds 3 and 7 take identical arguments and differ only in readOnly, which is
                // false here and true in kind 7.
                a0_2.d(
                    emitter,
                    CatalogSeeAll.buildPath(catalogId, addonId, type, readOnly = false),
                )
            }
            4 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            5 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            6 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            7 -> run {
                val catalogId = arg1 as String
                val addonId = arg2 as String
                val type = arg3 as String
                a0_2.d(
                    emitter,
                    CatalogSeeAll.buildPath(catalogId, addonId, type, readOnly = true),
                )
            }
            8 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            9 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            // Kinds 10, 13, 15 and 17 cast arg3 to a nullable String, so a missing addon base URL
            // is passed on as null. The other Detail kinds throw on null.
            10 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String?
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            11 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            12 -> run {
                // personId must be an Int, so a Long or String id throws. It is written into the
                // path in decimal.
                val personId = arg1 as Int
                val personName = arg2 as String
                val isCrew = arg3 as Boolean
                // URLEncoder.encode does form encoding, turning spaces into + and other reserved
                // characters into percent escapes. The replace then turns + into %20 for a path
                // segment. For example, "A&B C" becomes "A%26B+C" and then "A%26B%20C". A literal
                // + in the name is already %2B, so the replace never touches it.
                val nameEncoded =
                    URLEncoder.encode(personName, "UTF-8")
                        .replace("+", "%20")
                // Example: id 42, the name above and isCrew true give
                // cast_detail/42/A%26B%20C?preferCrew=true.
                a0_2.d(
                    emitter,
                    "cast_detail/$personId/$nameEncoded?preferCrew=$isCrew",
                )
            }
            13 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String?
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            14 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            15 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String?
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            16 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            // Like kind 10, kind 17 lets a null addon base URL through.
            17 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String?
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            18 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            19 -> run {
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
            else -> run {
                // This branch catches every other kind, so an unknown kind quietly yields a Detail
                // route instead of an error.
                val itemId = arg1 as String
                val itemType = arg2 as String
                val addonBaseUrl = arg3 as String
                a0_2.d(emitter, Detail.buildPath(itemId, itemType, addonBaseUrl))
            }
        }
        // Unit is returned whatever the kind, and whatever a0_2.d returns is discarded.
        return Unit
    }
}
