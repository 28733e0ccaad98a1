/*
 * Holds the home rows and their lookups; both default to empty, the lookups built from eight empty
 * collections.
 */
package app.home

data class ModernHomePresentationState(
    val rows: List<ModernHomeRowState> = emptyList(),
    val lookups: CarouselRowLookups = CarouselRowLookups(
        emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptySet(), emptyMap(), emptySet(),
    ),
)
