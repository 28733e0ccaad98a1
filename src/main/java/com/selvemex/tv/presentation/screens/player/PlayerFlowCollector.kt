/*
 * Collects flow values into the player view model, with the kind number choosing the target: the
 * preferred player type, the MPV hardware decoding mode or the current ExoPlayer.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.FlowCollector

class PlayerFlowCollector(
    private val viewModel: PlayerViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind other than 0 or 1 takes the value as an ExoPlayer.
        when (kind) {
            0 -> {
                viewModel.preferredPlayerType = value as String
            }
            1 -> {
                val mode = value as String
                val manager = viewModel.mpvPlayerManager
                manager.hwdecMode = mode
                // Re-apply the new mode right away when the MPV player is already set up
                if (manager.isInitialized) {
                    manager.applyHwdecMode()
                }
            }
            else -> {
                viewModel._exoPlayerState.value = value as ExoPlayer
            }
        }
    }
}
