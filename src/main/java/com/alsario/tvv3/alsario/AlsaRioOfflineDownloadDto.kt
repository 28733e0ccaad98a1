/*
 * Holds one offline download record read from JSON. Only id is required, status defaults to an
 * empty string, and every other field defaults to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AlsaRioOfflineDownloadDto(
  @Json(name = "id") val id: Long,
  @Json(name = "profile_id") val profileId: Long? = null,
  @Json(name = "media_content_id") val mediaContentId: Long? = null,
  @Json(name = "episode_id") val episodeId: Long? = null,
  @Json(name = "status") val status: String = "",
  @Json(name = "requested_at") val requestedAt: String? = null,
  @Json(name = "expires_at") val expiresAt: String? = null,
)
