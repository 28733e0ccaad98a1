/*
 * Describes the JSON of a device-link status reply, in which every field is optional and defaults
 * to null, including a nested session login response.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioDeviceLinkStatusResponseDto(
    @Json(name = "status") val status: String? = null,
    @Json(name = "request_token") val requestToken: String? = null,
    @Json(name = "link_code") val linkCode: String? = null,
    @Json(name = "pin") val pin: String? = null,
    @Json(name = "session") val session: AlsaRioLoginResponseDto? = null,
    @Json(name = "delivery_ack_token") val deliveryAckToken: String? = null,
    @Json(name = "days_remaining") val daysRemaining: Long? = null,
    @Json(name = "is_trial") val isTrial: Boolean? = null,
)
