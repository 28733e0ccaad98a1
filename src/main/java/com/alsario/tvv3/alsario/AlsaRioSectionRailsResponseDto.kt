/*
 * Moshi model of a section response: a required section name, plus hero items and rails that
 * default to empty lists.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSectionRailsResponseDto(
    @Json(name = "section") val section: String,
    @Json(name = "hero") val hero: List<AlsaRioContentItemDto> = emptyList(),
    @Json(name = "rails") val rails: List<AlsaRioSectionRailDto> = emptyList()
)
