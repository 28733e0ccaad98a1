/*
 * Moshi's generated adapter reads the "updated" count, defaulting to zero when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioMarkNotificationsReadResponseDto(
    @Json(name = "updated") val updated: Long = 0L
)
