/*
 * Holds the text and image fields shown for a focused hero item, which CatalogRefresh copies from
 * a row item into previewState. Most fields are nullable, so absent data stays null.
 */
package app.home

data class HeroPreview(
    val title: String,
    val logo: String?,
    val description: String?,
    val contentTypeText: String?,
    val isSeries: Boolean = false,
    val yearText: String?,
    val runtimeText: String? = null,
    val secondaryHighlightText: String? = null,
    val imdbText: String?,
    val ageRatingText: String? = null,
    val statusText: String? = null,
    val countryText: String? = null,
    val languageText: String? = null,
    val genres: List<String>,
    val poster: String?,
    val backdrop: String?,
    val imageUrl: String?,
    val frozenBackdropUrl: String? = null,
    val frozenLogoUrl: String? = null,
)
