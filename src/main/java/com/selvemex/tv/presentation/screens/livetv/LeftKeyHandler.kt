/*
 * Builds a key handler that consumes a Left key-down only when canNavigateLeft returns true.
 * Otherwise the event passes on.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * The predicate is evaluated again on every Left key-down rather than once when the handler is
 * built.
 */
fun LeftKeyHandler(canNavigateLeft: () -> Boolean): (KeyEvent) -> Boolean = { keyEvent ->
    val isLeft = keyEvent.key == Key.DirectionLeft
    if (keyEvent.type == KeyEventType.KeyDown && isLeft) canNavigateLeft() else false
}
