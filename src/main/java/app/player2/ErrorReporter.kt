/*
 * The engine fallback of PlayerViewModel2 (the facade PlaybackKt calls as ErrorReporter.x(viewModel)):
 * the automatic switch to the other engine after a failure, and the user's own switch.
 */
package app.player2

import com.alsario.tvv3.data.local.PlayerEngine
import kotlinx.coroutines.flow.update

object ErrorReporter {

    /** A new stream may fall back to the other engine once again. */
    @JvmStatic
    fun resetEngineFallback(viewModel: PlayerViewModel2) {
        viewModel.engineFallbackAttempted = false
    }

    /**
     * Moves the stream to the other engine: from mpv to ExoPlayer at once; from ExoPlayer to mpv
     * by stopping ExoPlayer and loading the stream into the mpv view when one is attached
     * (PlayerViewModel.setPlayer loads it otherwise).
     */
    @JvmStatic
    fun switchEngine(viewModel: PlayerViewModel2) {
        val next = if (PlayerUtils.isExternalEngine(viewModel)) PlayerEngine.EXOPLAYER else PlayerEngine.MVP_PLAYER
        viewModel.requestedEngine = next
        viewModel.pendingEngineSwitch = false
        if (next == PlayerEngine.EXOPLAYER) {
            viewModel.playerEngine = PlayerEngine.EXOPLAYER
            viewModel.activeFlags?.release()
            viewModel.activeFlags = null
            viewModel.mutableUiState.update { it.copy(mpvActive = false) }
            PlayerUtils.preparePlayback(viewModel)
            return
        }
        viewModel.player?.let {
            it.playWhenReady = false
            it.stop()
        }
        viewModel.playerEngine = PlayerEngine.MVP_PLAYER
        viewModel.mutableUiState.update { it.copy(mpvActive = true) }
        viewModel.activeFlags?.loadFile(viewModel.playbackUrl, viewModel.requestHeaders)
    }
}
