/*
 * Response body where an absent "unlocked" becomes false and an absent "retry_after_seconds"
 * becomes 0.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioVerifyAdultPinResponseDto(
    @Json(name = "unlocked") val unlocked: Boolean = false,
    @Json(name = "retry_after_seconds") val retryAfterSeconds: Int = 0,
)
