/*
 * Request body that sends the current and new password under snake_case JSON keys.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestDto(
    @SerializedName("current_password") val currentPassword: String,
    @SerializedName("new_password") val newPassword: String,
)
