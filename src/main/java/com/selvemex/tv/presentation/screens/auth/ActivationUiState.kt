package com.selvemex.tv.presentation.screens.auth

/**
 * The device token is set by the screen, the code is typed by the user (six digits);
 * errorMessage stays null until a step fails.
 */
data class ActivationUiState(
    val deviceToken: String,
    val activationCode: String,
    val isLoading: Boolean,
    val isActivated: Boolean,
    val errorMessage: String?
)
