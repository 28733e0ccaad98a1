/*
 * Request body carrying the new status string for an offline download.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUpdateOfflineDownloadStatusDto(
    @Json(name = "status") val status: String,
)
