package com.selvemex.tv.data.local.entity

/**
 * Series fields default to null, so non-series content needs only position, duration and
 * timestamp.
 */
data class PlaybackProgressEntity(
    val contentId: String,
    val position: Long,
    val duration: Long,
    val timestamp: Long,
    val title: String? = null,
    val imageUrl: String? = null,
    // Series context for series progress (season/episode IDs).
    val seasonId: String? = null,
    val episodeId: String? = null
)
