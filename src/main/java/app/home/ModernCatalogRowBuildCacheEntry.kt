/*
 * Keeps a source CatalogRow, two display flags and a mapped HeroCarouselRow as one value-equal
 * record.
 */
package app.home

import com.alsario.tvv3.domain.model.CatalogRow

internal data class ModernCatalogRowBuildCacheEntry(
    val source: CatalogRow,
    val useLandscapePosters: Boolean,
    val showCatalogTypeSuffix: Boolean,
    val mappedRow: HeroCarouselRow,
)
