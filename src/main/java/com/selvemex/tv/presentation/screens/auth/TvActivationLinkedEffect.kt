/*
 * Calls onLinked once approval shows in the activation state; the effect restarts only when the
 * approval flag changes, not on other state changes.
 */
package com.selvemex.tv.presentation.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun tvActivationLinkedEffect(
    onLinked: () -> Unit,
    uiState: State<TvActivationUiState>
) {
    LaunchedEffect(uiState.value.isApproved) {
        if (uiState.value.isApproved) {
            onLinked()
        }
    }
}
