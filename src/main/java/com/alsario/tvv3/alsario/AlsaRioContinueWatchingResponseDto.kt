/*
 * Wraps the continue-watching list with a success flag; absent keys default to false and an empty
 * list.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioContinueWatchingResponseDto(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "items") val items: List<AlsaRioContinueWatchingItemDto> = emptyList(),
)
