/*
 * What the detail screen hands the library when the user saves or removes a title: its id and
 * type, name and year, the two parts of a compound id, artwork, texts and where it came from.
 */
package com.alsario.tvv3.domain.model

data class LibraryEntryInput(
    val itemId: String,
    val itemType: String,
    val title: String,
    val year: Int? = null,
    val primaryId: String? = null,
    val secondaryId: String? = null,
    val poster: String? = null,
    val posterShape: PosterShape = PosterShape.POSTER,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val imdbRating: Float? = null,
    val genres: List<String> = emptyList(),
    val addonBaseUrl: String? = null
)
