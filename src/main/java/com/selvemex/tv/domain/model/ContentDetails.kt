/*
 * Holds the full detail record for one piece of content as an immutable value, with generated
 * equality, hashing and copy.
 */
package com.selvemex.tv.domain.model

/**
 * Every field after updatedAt has a default (null, or an empty subtitle list), so callers may omit
 * them; all earlier fields, even the nullable ones, must be passed.
 */
data class ContentDetails(
    val id: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val duration: Long?,
    val year: Int?,
    val rating: Float?,
    val genres: List<String>,
    val type: ContentType,
    val originalType: String?,
    val streamUrl: String?,
    val cast: List<CastMember>?,
    val director: String?,
    val trailer: String?,
    val episodes: List<Episode>?,
    val seasons: List<Season>?,
    val relatedContent: List<ContentItem>?,
    val createdAt: String,
    val updatedAt: String,
    val origin: String? = null,
    val userAgent: String? = null,
    val referer: String? = null,
    val customHeaders: String? = null,
    val subtitleUrl: String? = null,
    val subtitleTracks: List<SubtitleTrack> = emptyList()
)
