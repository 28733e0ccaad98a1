/*
 * Request body holding the push token to unregister; token is required.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUnregisterPushTokenRequestDto(
    @Json(name = "token") val token: String,
)
