/*
 * Gson fills token from whichever of three JSON keys is present, and the getters derive everything
 * else from it.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TokenRefreshResponseDto(
    @SerializedName(value = "token", alternate = ["access_token", "accessToken"])
    val token: String?
) {
    val accessToken: String?
        get() = token

    /**
     * False when the token is null, empty or only whitespace.
     */
    val success: Boolean
        get() = !token.isNullOrBlank()

    /**
     * A constant that is never read from the response.
     */
    val expiresIn: Long
        get() = 86400L
}
