/*
 * Request body for clearing a profile PIN; the current PIN is optional.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioClearProfilePinRequestDto(
    @Json(name = "current_pin") val currentPin: String? = null
)
