/*
 * Content type strings as the routes carry them ("movie", "series", "tv", …), read through the
 * domain's ContentType folding.
 */
package content

import com.alsario.tvv3.domain.model.ContentType

object ContentTypes {
    /** True when the type string folds to a series ("series", "show", "anime", …). */
    fun isSeries(type: String): Boolean = ContentType.fromString(type) == ContentType.SERIES

    /** The label of a catalog type: [series] for series, [movie] for movies, none for other types. */
    fun labelFor(type: ContentType, movie: String, series: String): String = when (type) {
        ContentType.SERIES -> series
        ContentType.MOVIE -> movie
        else -> ""
    }
}
