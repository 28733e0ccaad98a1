package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object for the device status check response.
 */
data class DeviceStatusDto(
    @SerializedName("current_devices") val currentDevices: Int,
    @SerializedName("max_devices") val maxDevices: Int,
    @SerializedName("has_space") val hasSpace: Boolean,
    @SerializedName("devices") val devices: List<DeviceDto>?
)
