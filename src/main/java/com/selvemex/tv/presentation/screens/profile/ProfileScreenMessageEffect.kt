package com.selvemex.tv.presentation.screens.profile

import androidx.compose.runtime.State

/**
 * Calls onComplete when the current UI state reports logged out, otherwise does nothing.
 */
suspend fun ProfileScreenMessageEffect(
    onComplete: () -> Unit,
    uiState: State<ProfileUiState>
) {
    if (uiState.value.isLoggedOut) {
        onComplete()
    }
}
