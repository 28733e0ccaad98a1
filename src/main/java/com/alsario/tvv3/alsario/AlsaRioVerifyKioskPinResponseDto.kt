/*
 * Response body where an absent "valid" key deserializes as false.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioVerifyKioskPinResponseDto(
    @Json(name = "valid") val valid: Boolean = false,
)
