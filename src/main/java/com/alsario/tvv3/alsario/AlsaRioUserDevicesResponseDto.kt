/*
 * Response holding a device list that defaults to empty and an optional device limit.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUserDevicesResponseDto(
    @param:Json(name = "devices")
    val devices: List<AlsaRioBackendDeviceDto> = emptyList(),
    @param:Json(name = "max_devices")
    val maxDevices: Int? = null,
)
