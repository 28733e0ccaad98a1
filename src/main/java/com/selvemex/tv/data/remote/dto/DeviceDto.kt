package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object for Device information within the device list.
 * Handles API naming variants using @SerializedName.
 */
data class DeviceDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName(value = "name", alternate = ["device_name"]) val name: String? = null,
    @SerializedName(value = "type", alternate = ["device_type"]) val type: String? = null,
    @SerializedName(value = "registered_at", alternate = ["created_at"]) val registeredAt: String? = null,
    @SerializedName(value = "last_used", alternate = ["last_active"]) val lastUsed: String? = null,
    @SerializedName(value = "is_current_device", alternate = ["is_current"]) val isCurrentDevice: Boolean = false,
    @SerializedName(value = "device_id") val deviceId: String? = null,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("os_version") val osVersion: String?
)
