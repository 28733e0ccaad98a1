package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of devices/activation: the TV asking for a link code. */
data class CreateTvActivationRequestDto(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("os_version") val osVersion: String
)
