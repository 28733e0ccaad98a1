package com.selvemex.tv.presentation.screens.auth

/**
 * code and expiresAt are nullable; error stays null when nothing failed.
 */
data class TvActivationUiState(
    val isLoading: Boolean,
    val isApproved: Boolean,
    val isExpired: Boolean,
    val code: String?,
    val deviceName: String,
    val expiresAt: String?,
    val pollIntervalSeconds: Int,
    val statusMessage: String,
    val error: String?
)
