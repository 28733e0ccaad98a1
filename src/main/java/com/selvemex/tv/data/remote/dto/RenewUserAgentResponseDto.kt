/*
 * Gson-mapped reply carrying a renewed user agent string and the expiresAt value for it.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RenewUserAgentResponseDto(
    @SerializedName("user_agent")
    val userAgent: String,
    @SerializedName("expires_at")
    val expiresAt: Long
)
