/*
 * Request body naming media content by id, with an optional episode id that defaults to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioRequestOfflineDownloadDto(
    @Json(name = "media_content_id")
    val mediaContentId: Long,
    @Json(name = "episode_id")
    val episodeId: Long? = null,
)
