/*
 * Holds one continue-watching entry as it maps to JSON, pairing each snake_case key with a
 * property. Only content_id lacks a default, so it is the one key a JSON object must carry.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * positionSeconds and durationSeconds are non-null with a default of 0, so an absent key gives 0
 * but an explicit JSON null is rejected. Every other optional property accepts null.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioContinueWatchingItemDto(
    @Json(name = "content_id") val contentId: Long,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "episode_id") val episodeId: Long? = null,
    @Json(name = "position_seconds") val positionSeconds: Long = 0L,
    @Json(name = "duration_seconds") val durationSeconds: Long = 0L,
    @Json(name = "progress_percent") val progressPercent: Double? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "season_number") val seasonNumber: Int? = null,
    @Json(name = "episode_number") val episodeNumber: Int? = null,
    @Json(name = "episode_title") val episodeTitle: String? = null,
)
