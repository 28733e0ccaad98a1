/*
 * Response envelope holding a success flag, an optional boolean payload and an optional error
 * message.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFavoriteBoolEnvelopeDto(
  @Json(name = "success") val success: Boolean = false,
  @Json(name = "data") val data: Boolean? = null,
  @Json(name = "error") val error: String? = null,
)
