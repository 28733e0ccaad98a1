/*
 * Keeps the player's audio path fit for the playback speed: passthrough audio (Dolby, DTS) goes to
 * the output undecoded and cannot be time-stretched, so it is used only at normal speed.
 */
package app.player2

import kotlinx.coroutines.flow.update

class AudioSpeedController(val viewModel: PlayerViewModel2) {

    /** Records whether audio can stay in passthrough at [speed] for a stream that [requiresPassthrough]. */
    fun applySpeed(speed: Float, requiresPassthrough: Boolean) {
        val passthrough = requiresPassthrough && speed == 1.0f
        viewModel.mutableUiState.update { it.copy(usingAudioPassthrough = passthrough) }
    }
}
