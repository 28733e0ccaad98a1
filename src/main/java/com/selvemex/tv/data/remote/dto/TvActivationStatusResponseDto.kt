/*
 * Carries an activation status reply: status and message as text, with token, user and expiry
 * nullable, and expiry kept as an unparsed string.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TvActivationStatusResponseDto(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String,
    @SerializedName("token") val token: String?,
    @SerializedName("user") val user: UserDto?,
    @SerializedName("expires_at") val expiresAt: String?
)
