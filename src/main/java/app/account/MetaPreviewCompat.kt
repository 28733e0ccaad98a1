/*
 * Holds a content preview in a looser shape and maps it into the domain MetaPreview through
 * toMetaPreview, which fills gaps instead of rejecting input.
 */
package app.account

import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.PosterShape

data class MetaPreviewCompat(
    val id: String,
    val type: ContentType,
    val rawType: String? = null,
    val name: String,
    val poster: String? = null,
    val background: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val rating: Float? = null,
    val genres: List<String> = emptyList(),
    val premiumLocked: Boolean = false,
) {
    /**
     * A rawType of "  " trims to empty and falls back to type.toApiString(), and a rating of 0f or
     * below becomes null.
     */
    fun toMetaPreview(): MetaPreview = MetaPreview(
        id = id,
        type = type,
        apiType = rawType?.trim()?.takeIf { it.isNotEmpty() } ?: type.toApiString(),
        name = name,
        poster = poster,
        posterShape = when (type) {
            // TV and channel items get landscape artwork, and every other type gets the poster
            // shape.
            ContentType.TV,
            ContentType.CHANNEL -> PosterShape.LANDSCAPE
            else -> PosterShape.POSTER
        },
        background = background,
        description = description,
        releaseInfo = releaseInfo,
        imdbRating = rating?.takeIf { it > 0f },
        genres = genres,
        premiumLocked = premiumLocked,
    )
}
