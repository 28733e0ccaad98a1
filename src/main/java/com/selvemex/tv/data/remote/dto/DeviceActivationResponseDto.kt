package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Respuesta de la API al activar dispositivo.
 */
data class DeviceActivationResponseDto(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("accessToken")
    val accessToken: String?,

    @SerializedName("refreshToken")
    val refreshToken: String?,

    @SerializedName("user")
    val user: UserProfileDto?,

    @SerializedName("expiresIn")
    val expiresIn: Long?
)
