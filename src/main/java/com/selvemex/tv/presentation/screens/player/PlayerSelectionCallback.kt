/*
 * Applies a menu selection to the player view model. Kinds 0 and 1 navigate to an episode, kind 2
 * selects an audio track, and any other kind applies a subtitle option. Every branch then sets the
 * menu flag and increments refreshCounter.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.SubtitleOption

// One class backs several selection callbacks; `kind` picks which one this instance performs.
class PlayerSelectionCallback(
    val viewModel: PlayerViewModel,
    val menuVisible: MutableState<Boolean>,
    val refreshCounter: MutableIntState,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The value is cast to the type its kind expects, so a mismatched or null value throws
            // ClassCastException.
            0 -> { val episode = value as Episode; viewModel.navigateToEpisode(episode); setTrackerFlag(menuVisible, true); refreshCounter.intValue++ }
            1 -> { val episode = value as Episode; viewModel.navigateToEpisode(episode); setTrackerFlag(menuVisible, true); refreshCounter.intValue++ }
            2 -> { val track = value as AudioTrack; viewModel.selectAudioTrack(track); setTrackerFlag(menuVisible, true); refreshCounter.intValue++ }
            else -> {
                val option = value as SubtitleOption
                // Options without a player renderer are drawn by Compose.
                if (option.rendererIndex == -1) {
                    viewModel.setComposeSubtitlesEnabled(true, option)
                } else {
                    viewModel.selectSubtitleOption(option)
                }
                setTrackerFlag(menuVisible, true)
                // The increment gives state readers a new value on every selection, even a
                // repeated one.
                refreshCounter.intValue++
            }
        }
    }
}
