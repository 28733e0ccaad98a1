/*
 * Episode record read and written by a Moshi-generated adapter using snake_case keys. The keys id,
 * episode_number and title must be present, and every other field falls back to null when its key
 * is absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioEpisodeDto(
    @Json(name = "id") val id: Long,
    @Json(name = "episode_number") val episodeNumber: Int,
    @Json(name = "season_number") val seasonNumber: Int? = null,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "stream_url") val streamUrl: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "duration") val duration: Long? = null,
    @Json(name = "air_date") val airDate: String? = null,
)
