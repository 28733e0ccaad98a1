/*
 * One personal channel list with its channels.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AlsaRioUserChannelListDetailDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "channels") val channels: List<AlsaRioUserChannelListItemDto> = emptyList(),
)
