package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

// Wrapper para el estatus de dispositivos que viene en "data"
data class DeviceStatusResponseDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val data: DeviceStatusDto? = null,
    // Campos planos que podemos recibir directamente en la raíz
    @SerializedName("current_devices") val currentDevices: Int? = null,
    @SerializedName("max_devices") val maxDevices: Int? = null,
    @SerializedName("has_space") val hasSpace: Boolean? = null,
    @SerializedName("devices") val devices: List<DeviceDto>? = null,
    @SerializedName("message") val message: String? = null
)
