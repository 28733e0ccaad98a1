/*
 * Holds a login result: two tokens, an expiry, the UserInfo, a device flag and two o_2-typed
 * fields.
 */
package com.selvemex.contract

import app.serialization.o_2
import app.annotations.a_2
import com.squareup.moshi.Json

/**
 * expiresIn defaults to 0L, so an absent expiry reads the same as zero, while deviceRegistered
 * stays null until set. The v3 program reads it with Moshi, hence the @Json names beside Gson's
 * (@a_2), and the free-form members, which Moshi has no adapter for, are left to Gson.
 */
data class LoginResponse(
    @a_2("token")
    val token: String? = null,
    @a_2("refresh_token") @Json(name = "refresh_token")
    val refreshToken: String? = null,
    @a_2("expires_in") @Json(name = "expires_in")
    val expiresIn: Long = 0L,
    @a_2("user")
    val user: UserInfo? = null,
    @a_2("session_meta") @Json(ignore = true)
    val sessionMeta: o_2? = null,
    @a_2("device_registered") @Json(name = "device_registered")
    val deviceRegistered: Boolean? = null,
    @a_2("device_limit") @Json(ignore = true)
    val deviceLimit: o_2? = null,
)
