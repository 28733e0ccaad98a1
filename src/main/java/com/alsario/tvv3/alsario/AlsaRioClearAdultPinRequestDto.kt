/*
 * Request body that carries only an optional current PIN, null by default.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioClearAdultPinRequestDto(
    @Json(name = "current_pin") val currentPin: String? = null
)
