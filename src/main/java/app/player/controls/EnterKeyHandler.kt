/*
 * Maps a key event to a handled flag: while enabled, DirectionCenter or Enter runs onEnter on key
 * down and returns true; every other event returns false.
 */
package app.player.controls

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent
import callbacks.ClickAction
import callbacks.ValueCallback

// Consumes center/enter presses while enabled; the action fires on key down only.
class EnterKeyHandler(
    val enabled: Boolean,
    val onEnter: ClickAction,
) : ValueCallback<KeyEvent> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        if (!enabled) return false
        val isCenter = keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter
        if (isCenter && keyEvent.type == KeyEventType.KeyDown) {
            onEnter()
            return true
        }
        // The key up runs nothing but still returns true, so both halves of one press report as
        // handled.
        if (isCenter && keyEvent.type == KeyEventType.KeyUp) return true
        return false
    }
}
