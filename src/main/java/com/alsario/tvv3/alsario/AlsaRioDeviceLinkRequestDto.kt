/*
 * Describes a device asking to be linked, with a required id and name; type and variant default to
 * "tv", and link code and pin default to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioDeviceLinkRequestDto(
    @Json(name = "internal_device_id") val internalDeviceId: String,
    @Json(name = "device_name") val deviceName: String,
    @Json(name = "device_type") val deviceType: String = "tv",
    @Json(name = "app_variant") val appVariant: String = "tv",
    @Json(name = "link_code") val linkCode: String? = null,
    @Json(name = "pin") val pin: String? = null
)
