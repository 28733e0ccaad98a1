/*
 * Holds the login form's entered credentials, progress, success flag and optional error.
 */
package com.selvemex.tv.presentation.screens.auth

data class UserLoginUiState(
    val username: String,
    val password: String,
    val isLoading: Boolean,
    val isLoginSuccessful: Boolean,
    val error: String?
)
