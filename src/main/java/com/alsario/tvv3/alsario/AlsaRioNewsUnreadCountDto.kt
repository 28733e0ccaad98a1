/*
 * Number of news items the user has not read yet.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class AlsaRioNewsUnreadCountDto(
    @Json(name = "count") val count: Int = 0,
)
