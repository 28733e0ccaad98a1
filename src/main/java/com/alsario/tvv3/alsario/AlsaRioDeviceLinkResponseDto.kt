/*
 * Holds a device-link reply: status, request token, link code, pin, device details, days remaining
 * and a trial flag. Every field is nullable and defaults to null, so an absent key reads as null
 * instead of failing.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioDeviceLinkResponseDto(
    @Json(name = "status") val status: String? = null,
    @Json(name = "request_token") val requestToken: String? = null,
    @Json(name = "link_code") val linkCode: String? = null,
    @Json(name = "pin") val pin: String? = null,
    @Json(name = "device_name") val deviceName: String? = null,
    @Json(name = "device_type") val deviceType: String? = null,
    @Json(name = "app_variant") val appVariant: String? = null,
    @Json(name = "days_remaining") val daysRemaining: Long? = null,
    @Json(name = "is_trial") val isTrial: Boolean? = null
)
