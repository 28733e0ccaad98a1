/*
 * Holds the batch outcome flag and applied and skipped counts; absent fields default to false and
 * zero.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioMarkWatchedBatchResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "applied") val applied: Int = 0,
    @Json(name = "skipped") val skipped: Int = 0
)
