/*
 * A title saved to the user's library, with the artwork and texts needed to show it and when it
 * was added (epoch ms).
 */
package com.alsario.tvv3.domain.model

data class SavedLibraryItem(
    val id: String,
    val type: String,
    val name: String,
    val poster: String? = null,
    val posterShape: PosterShape = PosterShape.POSTER,
    val background: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val imdbRating: Float? = null,
    val genres: List<String> = emptyList(),
    val addonBaseUrl: String? = null,
    val addedAt: Long = 0L
)
