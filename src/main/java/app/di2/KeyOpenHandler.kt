/*
 * Handles key events for one horizontal direction: Right when longPress is true, otherwise Left.
 * It acts only when enabled and when playerState reports Closed.
 */
package app.di2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import ui.style.ConnectionState
import ui.style.NetworkStateSource

class KeyOpenHandler(
    val longPress: Boolean,
    val enabled: Boolean,
    val playerState: NetworkStateSource,
    val focusManager: FocusManager,
    val playerOpen: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val select = if (longPress) Key.DirectionRight else Key.DirectionLeft
        var handled = false
        // Only key-down is matched, so the matching key-up falls through and returns false.
        if (enabled && playerState.state() == ConnectionState.Closed &&
            keyEvent.type == KeyEventType.KeyDown &&
            keyEvent.key == select
        ) {
            // The event counts as handled even when focus moves, so other handlers never see this
            // key-down.
            handled = true
            // Open the panel only when focus cannot move further in that direction
            if (!focusManager.moveFocus(if (longPress) FocusDirection.Right else FocusDirection.Left)) {
                playerOpen.value = true
                playerState.setState(ConnectionState.Open)
            }
        }
        return handled
    }
}
