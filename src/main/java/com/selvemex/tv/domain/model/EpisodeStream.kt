/*
 * Holds one episode as an immutable value tied to its series and season by id.
 */
package com.selvemex.tv.domain.model

/**
 * The last four fields default to null or an empty list, so callers may omit them.
 */
data class EpisodeStream(
    val id: String,
    val seriesId: String,
    val seasonId: String,
    val title: String,
    val description: String?,
    val episodeNumber: Int,
    val seasonNumber: Int,
    val imageUrl: String?,
    val streamUrl: String,
    val duration: Long?,
    val airDate: String?,
    val createdAt: String,
    val subtitleUrl: String? = null,
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val proxyUrl: String? = null,
    val dohUrl: String? = null
)
