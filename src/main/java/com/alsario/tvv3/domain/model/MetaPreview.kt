/*
 * A title as shown on a catalog tile: id, type and the server's type string, name, artwork,
 * short texts, rating and genres.
 */
package com.alsario.tvv3.domain.model

data class MetaPreview(
    val id: String,
    val type: ContentType,
    val apiType: String = type.toApiString(),
    val name: String,
    val poster: String? = null,
    val posterShape: PosterShape = PosterShape.POSTER,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val imdbRating: Float? = null,
    val genres: List<String> = emptyList(),
    val premiumLocked: Boolean = false
)
