/*
 * Holds the favorites payload: string entries for movies, series and channels, plus an optional
 * nested object that the JSON key data fills into content.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFavoritesResponseDto(
    @Json(name = "movies") val movies: List<String> = emptyList(),
    @Json(name = "series") val series: List<String> = emptyList(),
    @Json(name = "channels") val channels: List<String> = emptyList(),
    @Json(name = "data") val content: AlsaRioFavoritesContentDataDto? = null,
)
