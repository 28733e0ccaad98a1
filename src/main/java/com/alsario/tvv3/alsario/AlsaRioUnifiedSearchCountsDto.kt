/*
 * Holds movie, series and live result counts, each defaulting to zero when missing from JSON.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUnifiedSearchCountsDto(
    @Json(name = "movies") val movies: Int = 0,
    @Json(name = "series") val series: Int = 0,
    @Json(name = "live") val live: Int = 0,
)
