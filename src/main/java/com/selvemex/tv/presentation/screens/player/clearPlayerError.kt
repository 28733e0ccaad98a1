/*
 * Suspending wrapper that clears the player view model's error state.
 */
package com.selvemex.tv.presentation.screens.player

private suspend fun clearPlayerError(viewModel: PlayerViewModel) {
    viewModel.clearError()
}
