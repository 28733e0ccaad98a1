/*
 * Turns a callback into a key handler that fires on the down arrow and ignores every other key.
 */
package com.selvemex.tv.presentation.screens.series

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class DownKeyHandlerAlt(
    private val onMoveDown: () -> Unit
) : (KeyEvent) -> Boolean {
    
    override fun invoke(event: KeyEvent): Boolean {
        // Requiring KeyDown keeps the release from firing again; returning true stops the event
        // here, false hands it to other handlers.
        return if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
            onMoveDown()
            true
        } else false
    }
}
