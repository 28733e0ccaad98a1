/*
 * Handles a pick from the player's episode, audio or subtitle menus, choosing the action by the
 * kind number fixed at construction. After forwarding the pick to the view model, every branch
 * sets the shared visibility state to true.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.SubtitleOption

class EpisodicSelectionHandler(private val viewModel: EpisodicPlayerViewModel, private val visibleState: MutableState<Boolean>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 behave the same, and any kind from 3 upward, or a negative one, is taken
        // as a subtitle pick.
        when (kind) {
            0 -> {
                viewModel.playEpisode(value as Episode)
                visibleState.value = true
                return Unit
            }
            1 -> {
                viewModel.playEpisode(value as Episode)
                visibleState.value = true
                return Unit
            }
            2 -> {
                viewModel.selectAudioTrack(value as AudioTrack)
                visibleState.value = true
                return Unit
            }
            else -> {
                // The cast throws ClassCastException if another value type reaches here, for
                // example an Episode passed with kind 3.
                val option = value as SubtitleOption
                // A renderer index of -1 marks a subtitle drawn by Compose rather than by the player
                if (option.rendererIndex == -1) {
                    viewModel.setComposeSubtitlesEnabled(true, option)
                } else {
                    viewModel.selectSubtitleOption(option)
                }
                // Both subtitle paths end here, so the state turns true whichever renderer is
                // used.
                visibleState.value = true
                return Unit
            }
        }
    }
}
