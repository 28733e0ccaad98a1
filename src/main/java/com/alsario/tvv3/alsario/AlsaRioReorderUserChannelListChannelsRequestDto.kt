/*
 * Request body carrying a list of media content IDs under media_content_ids.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioReorderUserChannelListChannelsRequestDto(
    @Json(name = "media_content_ids")
    val mediaContentIds: List<Long>,
)
