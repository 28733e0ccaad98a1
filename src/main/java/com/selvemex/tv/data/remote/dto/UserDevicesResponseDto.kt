package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of user/devices read in the app shape. */
data class UserDevicesResponseDto(
    @SerializedName("devices") val devices: List<DeviceDto>? = null,
    @SerializedName("max_devices") val maxDevices: Int = 0
)
