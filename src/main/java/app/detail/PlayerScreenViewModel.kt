/*
 * The player screen's own state holder: its overlay and playback flags, changed through onAction.
 */
package app.detail

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PlayerScreenViewModel : ViewModel() {
    val state = MutableStateFlow(PlayerScreenState())

    fun onAction(action: PlayerScreenAction) {
        when (action) {
            PlayerScreenAction.DismissOverlay -> state.update { it.copy(activeOverlay = null) }
        }
    }
}
