/*
 * Runs one of two menu actions chosen by kind, then sets the menu flag and increments
 * refreshCounter. Kind 0 turns subtitles off, and any other kind shows or hides the channel
 * sidebar.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// One class backs the subtitle-off and sidebar-toggle actions; `kind` picks which one.
class PlayerToggleAction(
    val viewModel: PlayerViewModel,
    val sidebarVisibleState: State<*>,
    val menuVisible: MutableState<Boolean>,
    val refreshCounter: MutableIntState,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Compose subtitles are also switched off, but only when the state value, cast to
            // PlayerUiState, reports external subtitles.
            0 -> { viewModel.disableSubtitles(); if ((sidebarVisibleState.value as PlayerUiState).hasExternalSubtitles) { viewModel.setComposeSubtitlesEnabled(false) }; setTrackerFlag(menuVisible, true); refreshCounter.intValue++ }
            else -> { val b = isControlsLocked(sidebarVisibleState); if (!b) { viewModel.showChannelSidebar() } else { viewModel.hideChannelSidebar() }; setTrackerFlag(menuVisible, true); refreshCounter.intValue++ }
        }
    }
}
