/*
 * Carries the signed-in User, access and refresh tokens, and a numeric expiresIn value.
 */
package com.selvemex.tv.domain.model

data class LoginResponse(
    val user: User,
    val token: String,
    val refreshToken: String,
    val expiresIn: Long
)
