package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Profile update DTO.
 */
data class UpdateProfileRequestDto(
    @SerializedName("email") val email: String?
)
