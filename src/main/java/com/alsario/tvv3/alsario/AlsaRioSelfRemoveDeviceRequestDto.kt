/*
 * Moshi request body for removing a device: the device id and pin are required, while the MAC
 * address and link code may be null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSelfRemoveDeviceRequestDto(
    @Json(name = "internal_device_id") val internalDeviceId: String,
    @Json(name = "mac_address") val macAddress: String? = null,
    @Json(name = "pin") val pin: String,
    @Json(name = "link_code") val linkCode: String? = null
)
