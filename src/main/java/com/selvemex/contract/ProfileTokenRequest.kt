package com.selvemex.contract

import com.google.gson.annotations.SerializedName

/**
 * Request for a profile token.
 */
data class ProfileTokenRequest(
    @SerializedName("profile_index") val profileIndex: Int = 0,
    @SerializedName("pin") val pin: String? = null,
)
