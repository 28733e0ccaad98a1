/*
 * Issue report record whose id must be present in JSON, while the three string fields default to
 * null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioIssueReportDto(
    @Json(name = "id") val id: Long,
    @Json(name = "content_kind") val contentKind: String? = null,
    @Json(name = "category") val category: String? = null,
    @Json(name = "status") val status: String? = null,
)
