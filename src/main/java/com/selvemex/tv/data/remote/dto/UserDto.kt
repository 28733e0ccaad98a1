package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A user as the auth endpoints return it; ModelMappers.toDomainUser maps it to User. */
data class UserDto(
    @SerializedName("id") val id: Long,
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String? = null,
    @SerializedName("role") val role: String = "end_user",
    @SerializedName("is_active") val isActive: Boolean = true,
    @SerializedName("max_devices") val maxDevices: Int = 0,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("last_login_at") val lastLoginAt: String? = null
)

/** The device-activation reply names the same user record so. */
typealias UserProfileDto = UserDto
