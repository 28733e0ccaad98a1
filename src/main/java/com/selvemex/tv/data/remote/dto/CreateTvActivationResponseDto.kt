package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Reply to devices/activation: the code to show and how often to poll. */
data class CreateTvActivationResponseDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("device_name") val deviceName: String? = null,
    @SerializedName("expires_at") val expiresAt: String? = null,
    @SerializedName("poll_interval_seconds") val pollIntervalSeconds: Int? = null
)
