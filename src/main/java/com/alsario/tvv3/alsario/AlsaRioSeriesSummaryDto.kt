/*
 * Describes one series summary as read from or written to JSON through Moshi. Each property is
 * bound to a snake_case key, and only id is required. The text, count and list fields default to
 * null, and the two flags default to false.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use AlsaRioSeriesSummaryDtoJsonAdapter rather than reflection for
 * this class.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioSeriesSummaryDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "content")
    val content: AlsaRioSeriesContentDto? = null,
    @Json(name = "total_seasons")
    val totalSeasons: Int? = null,
    @Json(name = "seasons")
    val seasons: List<AlsaRioSeasonDto>? = null,
    @Json(name = "backdrop_url")
    val backdropUrl: String? = null,
    @Json(name = "trailer")
    val trailer: String? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "premium_locked")
    val premiumLocked: Boolean = false,
    @Json(name = "is_free")
    val isFree: Boolean = false,
)
