/*
 * Holds favorite content items grouped as movies, series and channels, and any list absent from
 * the JSON defaults to empty.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioFavoritesContentDataDto(
    @Json(name = "movies") val movies: List<AlsaRioFavoriteContentDto> = emptyList(),
    @Json(name = "series") val series: List<AlsaRioFavoriteContentDto> = emptyList(),
    @Json(name = "channels") val channels: List<AlsaRioFavoriteContentDto> = emptyList(),
)
