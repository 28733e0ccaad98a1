/*
 * Holds the kids overview as a list of groups, empty when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioKidsOverviewDto(
    @Json(name = "groups") val groups: List<AlsaRioKidsGroupDto> = emptyList(),
)
