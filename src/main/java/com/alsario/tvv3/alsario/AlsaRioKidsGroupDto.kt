/*
 * Holds one kids group as an id plus its content items, with items empty when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioKidsGroupDto(
    @Json(name = "id") val id: String,
    @Json(name = "items") val items: List<AlsaRioContentItemDto> = emptyList(),
)
