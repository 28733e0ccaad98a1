/*
 * Turns raw key events from the player screen into a request to show the playback controls,
 * reading the untyped value as a Compose KeyEvent.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Shows the controls when a D-pad or enter key is released; the event is never consumed.
 */
class KeyEventHandler(private val controlsVisible: MutableState<Boolean>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val keyEvent = value as KeyEvent
        // Only key-up counts, so a held key and its auto-repeat set nothing until it is released.
        if (keyEvent.type == KeyEventType.KeyUp) {
            if (keyEvent.key == Key.DirectionUp ||
                keyEvent.key == Key.DirectionDown ||
                keyEvent.key == Key.DirectionLeft ||
                keyEvent.key == Key.DirectionRight ||
                keyEvent.key == Key.DirectionCenter ||
                keyEvent.key == Key.Enter) {
                controlsVisible.value = true
            }
        }
        // Returning false leaves the event unconsumed, so the same key can still move focus or
        // press the focused control.
        return false
    }
}
