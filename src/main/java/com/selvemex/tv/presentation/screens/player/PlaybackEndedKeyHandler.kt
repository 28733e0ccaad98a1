/*
 * Handles remote-control keys on the screen shown when playback ends. Arrow keys move a selection
 * among three actions, and the centre or Enter key runs the callback for the chosen action. The
 * selection is kept in a MutableState shared with the caller, so the caller sees each change. The
 * handler returns true when it consumes a key, and false for other keys.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class PlaybackEndedKeyHandler(
    private val onReplay: () -> Unit,
    private val onBack: () -> Unit,
    private val onHome: () -> Unit,
    private val selectedAction: MutableState<PlaybackEndedAction>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Only key-down events act, and key-up returns false, so each press moves or fires once.
        if (keyEvent.type != KeyEventType.KeyDown) return false
        return when (keyEvent.key) {
            Key.DirectionLeft -> {
                // Left moves one step toward Replay and stays on Replay at the left end; right
                // does the same toward ExitToHome.
                selectedAction.value = when (selectedAction.value) {
                    PlaybackEndedAction.Replay, PlaybackEndedAction.ExitToDetails -> PlaybackEndedAction.Replay
                    PlaybackEndedAction.ExitToHome -> PlaybackEndedAction.ExitToDetails
                }
                true
            }
            Key.DirectionRight -> {
                selectedAction.value = when (selectedAction.value) {
                    PlaybackEndedAction.Replay -> PlaybackEndedAction.ExitToDetails
                    PlaybackEndedAction.ExitToDetails, PlaybackEndedAction.ExitToHome -> PlaybackEndedAction.ExitToHome
                }
                true
            }
            Key.DirectionCenter, Key.Enter -> {
                when (selectedAction.value) {
                    PlaybackEndedAction.Replay -> onReplay()
                    PlaybackEndedAction.ExitToDetails -> onBack()
                    PlaybackEndedAction.ExitToHome -> onHome()
                }
                true
            }
            // Back always calls onBack, whatever action is selected.
            Key.Back -> {
                onBack()
                true
            }
            else -> false
        }
    }
}
