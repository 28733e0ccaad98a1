/*
 * Summary of one personal channel list: id, name, how many channels it holds and its sort order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AlsaRioUserChannelListDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "channel_count") val channelCount: Long = 0,
    @Json(name = "sort_order") val sortOrder: Int = 0,
)
