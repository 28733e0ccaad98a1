package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of user/profile. */
data class UserProfileResponseDto(
    @SerializedName("id") val id: Long,
    @SerializedName("username") val username: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("role") val role: String = "end_user",
    @SerializedName("max_devices") val maxDevices: Int = 0,
    @SerializedName("expires_at") val expiresAt: String? = null,
    @SerializedName("active") val active: Boolean = true,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("device_count") val deviceCount: Int = 0
)
