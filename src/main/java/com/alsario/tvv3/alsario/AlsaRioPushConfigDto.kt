/*
 * Holds push settings read from JSON; every property has a default, so an empty object gives a
 * disabled config with all identifiers null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioPushConfigDto(
    @Json(name = "enabled")
    val enabled: Boolean = false,
    @Json(name = "project_id")
    val projectId: String? = null,
    @Json(name = "sender_id")
    val senderId: String? = null,
    @Json(name = "api_key")
    val apiKey: String? = null,
    @Json(name = "android_app_id")
    val androidAppId: String? = null,
    @Json(name = "ios_app_id")
    val iosAppId: String? = null,
)
