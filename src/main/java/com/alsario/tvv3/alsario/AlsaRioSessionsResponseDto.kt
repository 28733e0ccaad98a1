/*
 * Holds a session list response; absent keys leave success and currentDeviceId null and sessions
 * empty.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSessionsResponseDto(
  @Json(name = "success") val success: Boolean? = null,
  @Json(name = "sessions") val sessions: List<AlsaRioSessionDto> = emptyList(),
  @Json(name = "current_device_id") val currentDeviceId: String? = null
)
