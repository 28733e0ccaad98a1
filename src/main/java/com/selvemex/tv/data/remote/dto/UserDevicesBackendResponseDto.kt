package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of user/devices read in the backend shape. */
data class UserDevicesBackendResponseDto(
    @SerializedName("devices") val devices: List<BackendDeviceDto>? = null,
    @SerializedName("max_devices") val maxDevices: Int = 0
)
