/*
 * Holds one catalogue entry as an immutable value: its identity, display text and artwork,
 * classification and year, plus a stream address with request settings such as DRM keys, headers,
 * proxy, DoH and subtitle sources.
 */
package com.selvemex.tv.domain.model

/**
 * Only id, title, description, imageUrl, backdropUrl, genres, type and streamUrl lack defaults, so
 * callers must pass them. createdAt and updatedAt default to empty strings, isLive to false, and
 * subtitleTracks to an empty list.
 */
data class ContentItem(
    val id: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val backdropUrl: String?,
    val duration: Long? = null,
    val year: Int? = null,
    val rating: Float? = null,
    val genres: List<String>,
    val type: ContentType,
    val originalType: String? = null,
    val streamUrl: String?,
    val createdAt: String = "",
    val updatedAt: String = "",
    val isLive: Boolean = false,
    val drmKeys: String? = null,
    val origin: String? = null,
    val userAgent: String? = null,
    val referer: String? = null,
    val customHeaders: String? = null,
    val channelCategory: String? = null,
    val proxyUrl: String? = null,
    val dohUrl: String? = null,
    val subtitleUrl: String? = null,
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val tmdbId: String? = null,
    val videoUrl: String? = null,
    val trailerUrl: String? = null,
    val category: String? = null
)
