/*
 * Holds one playback connection entry read from snake_case JSON keys; any key may be absent,
 * leaving current as false and every other field null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioPlaybackConnectionDto(
    @Json(name = "lease_id") val leaseId: Long? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "platform") val platform: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "since") val since: String? = null,
    @Json(name = "current") val current: Boolean = false,
    @Json(name = "content_title") val contentTitle: String? = null
)
