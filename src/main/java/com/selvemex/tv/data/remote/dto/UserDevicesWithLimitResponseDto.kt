package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of GET devices: the linked devices and the account limit (0 when not sent). */
data class UserDevicesWithLimitResponseDto(
    @SerializedName("devices") val devices: List<BackendDeviceDto> = emptyList(),
    @SerializedName("max_devices") val maxDevices: Int = 0
)
