/*
 * Holds one playable item as an immutable value: its catalogue identity and metadata, the stream
 * URL plus DRM, header, proxy and DNS-over-HTTPS settings for opening it, and optional subtitle
 * tracks or alternative playback sources.
 */
package com.selvemex.tv.domain.model

/**
 * As a data class, equality and copy() cover every field, including the two lists, so two items
 * match only if all settings agree; defaulted fields may be omitted when constructing.
 */
data class ContentStream(
    val id: String,
    val categoryId: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val streamUrl: String,
    val tmdbId: String?,
    val year: Int?,
    val channelNumber: Int?,
    val channelCategory: String? = null,
    val createdAt: String,
    val drmKeys: String?,
    val drmKeysExo: String?,
    val drmType: String? = null,
    val licenseServerUrl: String? = null,
    val drmHeaders: Map<String, String>? = null,
    val origin: String? = null,
    val userAgent: String? = null,
    val referer: String? = null,
    val customHeaders: String? = null,
    val proxyUrl: String? = null,
    val dohUrl: String? = null,
    val subtitleUrl: String? = null,
    val subtitleTracks: List<SubtitleTrack> = emptyList(),
    val requiresAuth: Boolean = false,
    val isInternalStream: Boolean = false,
    val playbackSources: List<PlaybackSource> = emptyList(),
    val sourceLabel: String? = null
)
