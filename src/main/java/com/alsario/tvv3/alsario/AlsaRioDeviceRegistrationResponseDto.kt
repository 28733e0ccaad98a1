/*
 * Holds the device registration reply; every property has a default, so an empty JSON object or
 * any subset of its keys deserializes.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioDeviceRegistrationResponseDto(
    @Json(name = "success")
    val success: Boolean = false,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "expires_in")
    val expiresIn: Long? = null,
)
