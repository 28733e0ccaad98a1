/*
 * Calls onDirectionDown when the event is a press of the D-pad down key, and returns true only in
 * that case.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import callbacks.ClickAction
import callbacks.ValueCallback

class DpadDownKeyHandler(
    val onDirectionDown: ClickAction,
) : ValueCallback<Any> {
    override fun invoke(keyEvent: Any?): Any? {
        // The argument must be a KeyEvent: this unchecked cast throws on null or on any other
        // type.
        val event = keyEvent as KeyEvent
        // Only KeyDown is matched, so releasing the same key returns false and does not call the
        // action again.
        return if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
            onDirectionDown.invoke()
            true
        } else {
            false
        }
    }
}
