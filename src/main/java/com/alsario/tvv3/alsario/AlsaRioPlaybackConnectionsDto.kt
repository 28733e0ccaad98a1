/*
 * Groups an optional allowed count, a can_stop flag defaulting to false and connection entries
 * defaulting to empty.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioPlaybackConnectionsDto(
    @Json(name = "allowed") val allowed: Int? = null,
    @Json(name = "can_stop") val canStop: Boolean = false,
    @Json(name = "active") val active: List<AlsaRioPlaybackConnectionDto> = emptyList()
)
