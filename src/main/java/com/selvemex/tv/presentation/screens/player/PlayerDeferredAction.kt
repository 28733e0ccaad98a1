/*
 * Two no-argument actions for the player screen: one loads content by id, and the other turns
 * subtitles off and closes the subtitle selector.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.State

internal data class PlayerDeferredAction(
    private val playerViewModel: PlayerViewModel,
    private val contentId: String
) : () -> Unit {
    override fun invoke() {
        playerViewModel.loadContent(contentId)
    }
}

internal data class SubtitleDisableAction(
    private val playerViewModel: PlayerViewModel,
    private val playerUiState: State<PlayerUiState>
) : () -> Unit {
    override fun invoke() {
        playerViewModel.disableSubtitles()
        // Compose-drawn subtitles are switched off only if the UI state shows them as on at the
        // time of the call.
        if (playerUiState.value.composeSubtitlesEnabled) {
            playerViewModel.setComposeSubtitlesEnabled(false)
        }
        playerViewModel.hideSubtitleSelector()
    }
}
