/*
 * Describes one program guide entry; channel_id, title, start and end have no defaults and must be
 * supplied, while description and category fall back to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioEpgProgramDto(
    @Json(name = "channel_id")
    val channelId: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "start")
    val start: String,
    @Json(name = "end")
    val end: String,
    @Json(name = "category")
    val category: String? = null,
)
