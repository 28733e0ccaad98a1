/*
 * Describes a season with string ids, optional title, description, three image URLs, tmdbId and
 * air date, but no episode list.
 */
package com.selvemex.tv.domain.model

data class SeasonDetails(
    val id: String,
    val seriesId: String,
    val seasonNumber: Int,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val totalEpisodes: Int,
    val tmdbId: Long?,
    val airDate: String?,
    val createdAt: String
)
