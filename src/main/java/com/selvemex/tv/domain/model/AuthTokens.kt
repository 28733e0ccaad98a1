package com.selvemex.tv.domain.model

/**
 * Authentication token information
 */
data class AuthTokens(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)
