/*
 * Holds one unified search result, split into movies, series and live lists plus optional counts;
 * absent lists default to empty, absent counts to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUnifiedSearchResponseDto(
    @Json(name = "movies") val movies: List<AlsaRioContentItemDto> = emptyList(),
    @Json(name = "series") val series: List<AlsaRioContentItemDto> = emptyList(),
    @Json(name = "live") val live: List<AlsaRioContentItemDto> = emptyList(),
    @Json(name = "counts") val counts: AlsaRioUnifiedSearchCountsDto? = null,
)
