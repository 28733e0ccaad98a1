package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioRegisterPushTokenRequestDto(
    @Json(name = "token")
    val token: String,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "device_id")
    val deviceId: String? = null,
    @Json(name = "app_version")
    val appVersion: String? = null,
)
