/*
 * Carries an activation status string and message, with auth tokens that default to null.
 */
package com.selvemex.tv.domain.model

data class TvActivationStatus(
    val status: String,
    val message: String,
    val tokens: AuthTokens? = null
)
