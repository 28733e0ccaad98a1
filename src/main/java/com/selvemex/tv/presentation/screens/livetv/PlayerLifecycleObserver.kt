package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selvemex.tv.presentation.screens.player.PlayerViewModel

/**
 * Observador del ciclo de vida que libera el player al detenerse y
 * vuelve a cargar el stream pendiente al reanudarse.
 */
class PlayerLifecycleObserver(
    private val viewModel: PlayerViewModel,
    private val shouldResume: MutableState<Boolean>,
    private val pendingStreamId: MutableState<String?>
) : LifecycleEventObserver {
    /**
     * Only two events are handled. Any other event leaves the player and both flags untouched.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // Liberar recursos del player
                viewModel.onPlayerDestroyed()
                // Marks that the player was released, so the next ON_RESUME reloads the stream
                // instead of leaving a blank screen.
                shouldResume.value = true
            }
            Lifecycle.Event.ON_RESUME -> {
                // If no stream is pending, the flag stays true, so a later resume with a pending
                // id still reloads it.
                if (shouldResume.value && pendingStreamId.value != null) {
                    // Cleared before loading so that repeated resumes do not reload the same
                    // stream again.
                    shouldResume.value = false
                    val streamId = pendingStreamId.value!!
                    viewModel.loadContentStream(streamId)
                }
            }
            else -> {}
        }
    }
}
