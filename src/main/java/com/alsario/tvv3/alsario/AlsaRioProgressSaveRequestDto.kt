/*
 * Carries a progress save body with camelCase keys, unlike the snake_case list items; contentId,
 * positionSeconds and durationSeconds have no defaults and must be supplied.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioProgressSaveRequestDto(
  @param:Json(name = "contentId") val contentId: Long,
  @param:Json(name = "contentType") val contentType: String? = null,
  @param:Json(name = "episodeId") val episodeId: Long? = null,
  @param:Json(name = "positionSeconds") val positionSeconds: Long,
  @param:Json(name = "durationSeconds") val durationSeconds: Long,
)
