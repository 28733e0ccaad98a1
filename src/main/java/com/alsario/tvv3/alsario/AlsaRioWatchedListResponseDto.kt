/*
 * Wraps the watched list, defaulting success to false and items to an empty list when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioWatchedListResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "items") val items: List<AlsaRioWatchedItemDto> = emptyList(),
)
