/*
 * Wraps a favorites reply in a success flag, an optional payload and optional error text, each
 * defaulting when its key is missing.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFavoritesEnvelopeDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: AlsaRioFavoritesResponseDto? = null,
    @Json(name = "error") val error: String? = null,
)
