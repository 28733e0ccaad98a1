/*
 * Advertising settings with a default for every field, so any subset of the keys, even an empty
 * object, yields a config: ads off, zero limits, test mode on and no placements.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAdsConfigDto(
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "global_min_interval_seconds") val globalMinIntervalSeconds: Int = 0,
    @Json(name = "global_max_per_session") val globalMaxPerSession: Int = 0,
    @Json(name = "global_max_per_day") val globalMaxPerDay: Int = 0,
    @Json(name = "admob_app_id") val admobAppId: String? = null,
    @Json(name = "admob_test_mode") val admobTestMode: Boolean = true,
    @Json(name = "placements") val placements: List<AlsaRioAdPlacementDto> = emptyList(),
)
