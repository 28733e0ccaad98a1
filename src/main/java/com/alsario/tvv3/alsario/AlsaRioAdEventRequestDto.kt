/*
 * Request body for an ad event: a required placement id and event name, plus an optional app type.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAdEventRequestDto(
    @Json(name = "placement_id") val placementId: Long,
    @Json(name = "event") val event: String,
    @Json(name = "app_type") val appType: String?
)
