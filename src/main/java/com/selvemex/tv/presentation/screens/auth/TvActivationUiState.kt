package com.selvemex.tv.presentation.screens.auth

/**
 * code and expiresAt stay null until the repository returns an activation.
 */
data class TvActivationUiState(
    val isLoading: Boolean,
    val isApproved: Boolean,
    val isExpired: Boolean,
    val code: String?,
    val deviceName: String,
    val expiresAt: String?,
    val pollIntervalSeconds: Int,
    val message: String,
    val error: String?
) {
    /** The status line the screen shows; the same text as message. */
    val statusMessage: String get() = message
}
