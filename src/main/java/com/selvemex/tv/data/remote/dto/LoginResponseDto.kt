package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of auth/login: the session tokens, the signed-in user and the backend-issued User-Agent. */
data class LoginResponseDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("user") val user: UserDto? = null,
    @SerializedName("user_agent") val userAgent: String? = null
)
