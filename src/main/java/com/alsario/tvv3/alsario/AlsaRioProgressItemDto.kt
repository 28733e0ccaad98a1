/*
 * Describes one JSON progress entry; with @JsonClass, Moshi builds its adapter, and only
 * content_id must be present.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take the defaults here: zero position and duration, completed false, and null for
 * the rest.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioProgressItemDto(
    @Json(name = "content_id") val contentId: Long,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "episode_id") val episodeId: Long? = null,
    @Json(name = "position_seconds") val positionSeconds: Long = 0,
    @Json(name = "duration_seconds") val durationSeconds: Long = 0,
    @Json(name = "progress_percent") val progressPercent: Double? = null,
    @Json(name = "completed") val completed: Boolean = false,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "season_number") val seasonNumber: Int? = null,
    @Json(name = "episode_number") val episodeNumber: Int? = null,
    @Json(name = "episode_title") val episodeTitle: String? = null
)
