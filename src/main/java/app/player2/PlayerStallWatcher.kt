/*
 * Provides two suspending helpers: one nudges a stalled player back into playback, and the other
 * requests focus after a few frames.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class PlayerStallWatcher {

    suspend fun watchStalls(viewModel: PlayerController) {
        // Makes up to six attempts 120 ms apart, about 720 ms in total, and stops early if the
        // controller is inactive or has no player.
        repeat(6) {
            if (!isActive(viewModel)) return
            val state = viewModel.playerState
            val p = viewModel.exoPlayer ?: return
            // The paused-for-cache property is read from mpv only after the player is initialized.
            val isPausedForCache = p.isInitialized && p.getMpv().getPropertyBoolean("paused-for-cache") == true
            val isBuffering = p.isBuffering()
            // If the player is really playing, the state flag is only synced and the loop ends.
            if (p.isPlaying() && !isPausedForCache && !isBuffering) {
                state.update { if (!it.isPlaying) it.copy(isPlaying = true, isBuffering = false) else it }
                return
            }
            // Otherwise the player is unpaused and the state is marked playing and not buffering
            // before the wait.
            p.setPaused(false)
            state.update { it.copy(isPlaying = true, isBuffering = false) }
            delay(120L)
        }
    }

    // Waits a few frames so the target is attached before focus is requested.
    suspend fun requestFocusAfterFrames(focusRequester: FocusRequester, state: MutableState<Boolean>) {
        if (!state.value) return
        repeat(3) {
            withFrameNanos { }
        }
        // Any exception thrown by requestFocus is caught and ignored.
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
        }
    }
}
