/*
 * TMDB enrichment settings: whether it is on, the credential kind, the language, and which detail
 * sections are shown, and whether the MODERN home layout is enriched too.
 */
package com.alsario.tvv3.domain.model

data class TmdbSettings(
    val enabled: Boolean = false,
    val bearer: Boolean = false,
    val enrichCatalogCards: Boolean = true,
    val language: String = "en",
    val showDescription: Boolean = true,
    val showPg: Boolean = true,
    val showYear: Boolean = true,
    val showRuntime: Boolean = true,
    val showGenre: Boolean = true,
    val showLanguage: Boolean = true,
    val showCast: Boolean = true,
    val showProductionCountry: Boolean = true,
    val showGallery: Boolean = true,
    val showRatings: Boolean = true,
    // TMDB enrichment also on the MODERN home layout
    val modernHomeEnabled: Boolean = false,
    // the "More like this" row of the detail screen
    val useMoreLikeThis: Boolean = true,
)
