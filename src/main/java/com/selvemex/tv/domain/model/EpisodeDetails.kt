/*
 * Immutable episode view that uses string ids for the series and season; the watched flag and
 * watch progress default to false and 0, and the duration and air date may be null.
 */
package com.selvemex.tv.domain.model

data class EpisodeDetails(
    val id: String,
    val seriesId: String,
    val seasonId: String,
    val title: String,
    val description: String?,
    val episodeNumber: Int,
    val seasonNumber: Int,
    val imageUrl: String?,
    val duration: Long?,
    val airDate: String?,
    val isWatched: Boolean = false,
    val watchProgress: Long = 0,
    val createdAt: String
)
