/*
 * Reply that Gson reads into a success flag and a non-null message string.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeviceRegistrationResponseDto(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)
