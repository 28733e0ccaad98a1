/*
 * Carries the id and name a device registers with, plus an optional MAC address that defaults to
 * null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioDeviceRegistrationRequestDto(
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "device_name") val deviceName: String,
    @Json(name = "mac_address") val macAddress: String? = null,
)
