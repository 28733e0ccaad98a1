package app.home

/**
 * Additional hero detail metadata shown in the modern hero layout.
 */
internal data class ModernHeroSecondaryMeta(
    val highlightText: String?,
    val ageRating: String?,
    val status: String?,
    val details: List<String>
)
