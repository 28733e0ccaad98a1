/*
 * Waits five seconds, then clears the info message from the player UI state.
 */
package com.selvemex.tv.presentation.screens.player

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun PlayerViewModel.clearInfoMessageAfterDelay() {
    delay(5000)
    _uiState.update { it.copy(infoMessage = null) }
}
