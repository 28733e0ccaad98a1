/*
 * The periodic progress save of the player: works out the title's duration and stores the
 * position through the controller's own progress save.
 */
package app.player2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

object ProgressSaver {
    /** The known duration; the position itself while none is known yet. */
    @JvmStatic
    fun durationFor(viewModel: PlayerViewModel, position: Long): Long {
        val duration = viewModel.exoPlayer?.duration?.takeIf { it > 0L } ?: viewModel.uiState.value.durationMs
        return if (duration > 0L) duration else position
    }

    /** Stores [position]; [completed] marks the save made at the end of the title. */
    @JvmStatic
    fun save(viewModel: PlayerViewModel, position: Long, duration: Long, completed: Boolean) {
        val controller = viewModel.playerController
        // The controller's save reads the position its update loop keeps in the UI state.
        viewModel.viewModelScope.launch { controller.saveProgressNow() }
    }
}
