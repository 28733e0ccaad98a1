/*
 * Describes one mark-watched item; only contentId is required, while the type and episode fields
 * may be null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * watched defaults to true, so leaving it out marks the item rather than unmarking it.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioMarkWatchedRequestDto(
    @Json(name = "contentId") val contentId: Long,
    @Json(name = "contentType") val contentType: String? = null,
    @Json(name = "episodeId") val episodeId: Long? = null,
    @Json(name = "seasonNumber") val seasonNumber: Int? = null,
    @Json(name = "episodeNumber") val episodeNumber: Int? = null,
    @Json(name = "watched") val watched: Boolean = true
)
