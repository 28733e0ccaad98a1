/*
 * Carries one watched entry: contentId is required, and every other field is optional and defaults
 * to null when its key is absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioWatchedItemDto(
    @Json(name = "content_id") val contentId: Long,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "episode_id") val episodeId: Long? = null,
    @Json(name = "season_number") val seasonNumber: Int? = null,
    @Json(name = "episode_number") val episodeNumber: Int? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
)
