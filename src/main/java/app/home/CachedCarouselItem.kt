/*
 * Pairs a source preview with its carousel item and two display flags.
 */
package app.home

import com.alsario.tvv3.domain.model.MetaPreview

internal data class CachedCarouselItem(
    val source: MetaPreview,
    val useLandscapePosters: Boolean,
    val showFullReleaseDate: Boolean,
    val carouselItem: SectionTitle
)
