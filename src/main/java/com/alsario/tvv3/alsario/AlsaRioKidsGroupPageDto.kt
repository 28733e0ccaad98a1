/*
 * Holds one page of a kids group's items; absent fields fall back to page 1, limit 30 and no more
 * pages.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioKidsGroupPageDto(
    @Json(name = "items") val items: List<AlsaRioContentItemDto> = emptyList(),
    @Json(name = "page") val page: Int = 1,
    @Json(name = "limit") val limit: Int = 30,
    @Json(name = "has_more") val hasMore: Boolean = false,
)
