/*
 * Request body that gives a list of notification ids, an all flag, or neither; both fields are
 * optional.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioMarkNotificationsReadRequestDto(
    @Json(name = "ids") val ids: List<Long>? = null,
    @Json(name = "all") val all: Boolean? = null,
)
