/*
 * Handles key-down events against a shared drawer-open flag: Back and DirectionRight both close an
 * open drawer. Only Back reports the event as consumed, and only when it actually closed the
 * drawer.
 */
package app.home.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import callbacks.ValueCallback

class BackKeyHandler(
    private val drawerOpen: MutableState<Boolean>
) : ValueCallback<KeyEvent> {
    override fun invoke(event: KeyEvent): Boolean {
        // Key-up and other event types are ignored so each press acts once.
        if (event.type != KeyEventType.KeyDown) return false
        if (event.key == Key.DirectionRight) {
            if (drawerOpen.value) drawerOpen.value = false
            // Right always returns false, so the event is never reported as handled here.
            return false
        }
        return if (event.key == Key.Back) {
            if (drawerOpen.value) {
                drawerOpen.value = false
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
