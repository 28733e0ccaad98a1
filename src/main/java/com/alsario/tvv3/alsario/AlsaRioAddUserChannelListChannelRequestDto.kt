/*
 * Request body carrying one required numeric media content id, serialized as media_content_id.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioAddUserChannelListChannelRequestDto(
    @Json(name = "media_content_id") val mediaContentId: Long,
)
