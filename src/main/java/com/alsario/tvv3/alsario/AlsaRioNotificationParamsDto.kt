/*
 * Template parameters of a user notification (series title, season, episode, count); every key is
 * optional and nullable.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioNotificationParamsDto(
    @Json(name = "series_title") val seriesTitle: String? = null,
    @Json(name = "season") val season: Int? = null,
    @Json(name = "episode") val episode: Int? = null,
    @Json(name = "count") val count: Int? = null,
)
