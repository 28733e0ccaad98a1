/*
 * Handles D-pad key-down events while showDetail is false. It toggles showPlayer with Up and Down,
 * and turns the chosen horizontal key into opening the detail view once focus can go no further.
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

class DpadKeyHandler(
    val enabled: Boolean,
    val finite: Boolean,
    val longPress: Boolean,
    val focusManager: FocusManager,
    val showDetail: MutableState<Boolean>,
    val showPlayer: MutableState<Boolean>,
    val fullScreen: MutableState<Boolean>,
    val episodeSelect: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // While showDetail is true, or for events other than key-down, nothing is changed and
        // false is returned.
        if (!enabled || showDetail.value || keyEvent.type != KeyEventType.KeyDown) return false
        // When finite is false, Down sets showPlayer and Up clears it, but neither key is
        // consumed, because both then fail the direction check below and return false.
        if (!finite) {
            val key = keyEvent.key
            if (key == Key.DirectionDown) {
                showPlayer.value = true
            } else if (key == Key.DirectionUp) {
                showPlayer.value = false
            }
        }
        val select = if (longPress) Key.DirectionRight else Key.DirectionLeft
        if (select != keyEvent.key) return false
        // Reaching this edge sets showDetail and episodeSelect and clears fullScreen. The key is
        // consumed whether or not focus moved.
        if (!focusManager.moveFocus(if (longPress) FocusDirection.Right else FocusDirection.Left)) {
            showDetail.value = true
            fullScreen.value = false
            episodeSelect.value = true
        }
        return true
    }
}
