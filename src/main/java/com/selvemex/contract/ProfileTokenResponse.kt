/*
 * Holds the JSON reply to a profile token request: the token, its expiry, the profile index and a
 * kids flag.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName

data class ProfileTokenResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("expires_in") val expiresIn: Long = 0,
    @SerializedName("profile_index") val profileIndex: Int = 0,
    @SerializedName("is_kids") val isKids: Boolean = false,
)
