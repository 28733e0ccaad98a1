package com.selvemex.tv.presentation.screens.splash

/**
 * What the splash screen decides on: isReady once the stored session has been read, then where to
 * go. requiresReauthentication asks for the sign-in screen whatever isReady says.
 */
data class SplashUiState(
    val isReady: Boolean = false,
    val isAuthenticated: Boolean = false,
    val hasRegistrationResponse: Boolean = false,
    val requiresReauthentication: Boolean = false
)
