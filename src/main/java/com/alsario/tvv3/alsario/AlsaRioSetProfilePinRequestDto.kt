/*
 * Request body for setting a profile PIN, with the same JSON keys and optional current_pin as the
 * adult PIN request.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSetProfilePinRequestDto(
  @Json(name = "pin") val pin: String,
  @Json(name = "current_pin") val currentPin: String? = null
)
