/*
 * Player actions run when a timer of the player screen ends (RecoveryRetryJob kind 15):
 * onHideTimeout hides the playback controls once they were left alone for the hide delay.
 */
package app.player2

import kotlinx.coroutines.flow.update

object PlayerStateActions {
    @JvmStatic
    fun onHideTimeout(viewModel: PlayerViewModel2) {
        viewModel.isControlsVisible = false
        viewModel.mutableUiState.update { it.copy(controlsVisible = false) }
    }
}
