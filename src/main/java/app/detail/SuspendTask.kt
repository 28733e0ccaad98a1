/*
 * A player job launched on the view model's scope, chosen by kind. Kind 21 is the mpv engine's
 * early end of file that could not be restarted in place (DelayedPlayerAction): while the same
 * engine handle is still the session's, the stream moves to the ExoPlayer; when ExoPlayer was
 * already the engine, the error shows in the player state.
 */
package app.detail

import app.player2.AppCacheFlags
import app.player2.PlayerViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class SuspendTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    @Suppress("unused") private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            21 -> {
                val viewModel = first as PlayerViewModel2
                val flags = second as AppCacheFlags
                if (viewModel.activeFlags !== flags || viewModel.isReleased) return
                val message = "Playback stopped before the end of the stream."
                if (!viewModel.tryPlaybackFallback(message, true, null)) {
                    viewModel.mutableUiState.update { it.copy(error = message) }
                }
            }
        }
    }
}
