/*
 * Calls onLoginSuccess once the login state reports success; the effect relaunches only when that
 * success flag changes, so other state updates don't repeat the call.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun userLoginSuccessEffect(
    onLoginSuccess: () -> Unit,
    uiState: State<UserLoginUiState>
) {
    LaunchedEffect(uiState.value.isLoginSuccessful) {
        if (uiState.value.isLoginSuccessful) {
            onLoginSuccess()
        }
    }
}
