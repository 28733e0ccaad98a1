/*
 * Holds one page of content items with paging figures; content defaults to an empty list and the
 * paging fields default to null when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioContentResponseDto(
    @Json(name = "content") val content: List<AlsaRioContentItemDto> = emptyList(),
    @Json(name = "total") val total: Int? = null,
    @Json(name = "page") val page: Int? = null,
    @Json(name = "limit") val limit: Int? = null,
    @Json(name = "has_more") val hasMore: Boolean? = null,
)
