/*
 * Moshi maps this JSON reply; a missing "unlocked" reads as false and a missing
 * "retry_after_seconds" as 0.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioVerifyProfilePinResponseDto(
    @Json(name = "unlocked") val unlocked: Boolean = false,
    @Json(name = "retry_after_seconds") val retryAfterSeconds: Int = 0,
)
