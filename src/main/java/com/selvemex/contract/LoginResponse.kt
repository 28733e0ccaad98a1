/*
 * Holds a login result: two tokens, an expiry, the UserInfo, a device flag and two o_2-typed
 * fields.
 */
package com.selvemex.contract

import app.serialization.o_2
import app.annotations.a_2

/**
 * expiresIn defaults to 0L, so an absent expiry reads the same as zero, while deviceRegistered
 * stays null until set.
 */
data class LoginResponse(
    @a_2("token")
    val token: String? = null,
    @a_2("refresh_token")
    val refreshToken: String? = null,
    @a_2("expires_in")
    val expiresIn: Long = 0L,
    @a_2("user")
    val user: UserInfo? = null,
    @a_2("session_meta")
    val sessionMeta: o_2? = null,
    @a_2("device_registered")
    val deviceRegistered: Boolean? = null,
    @a_2("device_limit")
    val deviceLimit: o_2? = null,
)
