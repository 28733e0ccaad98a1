/*
 * Request body for setting the adult PIN; current_pin is optional and defaults to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSetAdultPinRequestDto(
  @Json(name = "pin") val pin: String,
  @Json(name = "current_pin") val currentPin: String? = null
)
