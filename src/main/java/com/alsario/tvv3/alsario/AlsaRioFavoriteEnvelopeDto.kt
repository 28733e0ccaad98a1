/*
 * Wraps a favorite response: a success flag, an optional AlsaRioFavoriteDto payload and optional
 * error text, each defaulting when absent from the JSON.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFavoriteEnvelopeDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "data") val data: AlsaRioFavoriteDto? = null,
    @Json(name = "error") val error: String? = null
)
