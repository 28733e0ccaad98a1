/*
 * Handles D-pad right presses for a key listener, running the callback on key down and reporting
 * the event as consumed.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class RightKeyHandler(
    private val onRightPress: () -> Unit
) : Function1<KeyEvent, Boolean> {
    override fun invoke(p1: KeyEvent): Boolean {
        val event = p1
        val isTargetKey = event.key == Key.DirectionRight
        // Key up and every other key return false, leaving them to other handlers.
        return if (event.type == KeyEventType.KeyDown && isTargetKey) {
            onRightPress()
            true
        } else {
            false
        }
    }
}
