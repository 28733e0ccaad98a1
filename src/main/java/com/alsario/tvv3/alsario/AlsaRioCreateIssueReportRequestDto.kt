/*
 * Request body for creating an issue report, mapped to snake_case JSON keys; only the content kind
 * and category are required, while the ids and descriptive text default to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioCreateIssueReportRequestDto(
    @Json(name = "content_kind")
    val contentKind: String,

    @Json(name = "category")
    val category: String,

    @Json(name = "media_content_id")
    val mediaContentId: Long? = null,

    @Json(name = "episode_id")
    val episodeId: Long? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "app_version")
    val appVersion: String? = null,

    @Json(name = "device_info")
    val deviceInfo: String? = null
)
