/*
 * Describes a catchup playback link: url, start and end are required strings, durationSeconds
 * defaults to 0, and the optional user agent, referer and origin default to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioCatchupResponseDto(
    @Json(name = "url") val url: String,
    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String,
    @Json(name = "duration_seconds") val durationSeconds: Long = 0L,
    @Json(name = "user_agent") val userAgent: String? = null,
    @Json(name = "referer") val referer: String? = null,
    @Json(name = "origin") val origin: String? = null
)
