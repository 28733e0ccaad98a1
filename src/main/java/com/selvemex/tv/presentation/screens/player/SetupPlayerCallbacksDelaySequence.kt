/*
 * Clears the forward-seek flag in the UI state after a five-second delay.
 */
package com.selvemex.tv.presentation.screens.player

internal suspend fun EpisodicPlayerViewModel.setupPlayerCallbacksDelaySequence() {
    kotlinx.coroutines.delay(5000)
    _uiState.value = _uiState.value.copy(isSeekingForward = false)
}
