package com.selvemex.tv.presentation.screens.player

import androidx.compose.ui.input.key.KeyEvent

/**
 * A single shared handler that fits any (KeyEvent) -> Boolean parameter without allocating a new
 * lambda.
 */
internal object KeyEventIgnorer : (KeyEvent) -> Boolean {
    /* Ignore all key events - return false to allow normal handling */
    override operator fun invoke(event: KeyEvent): Boolean {
        // Return false for all events to allow default handling
        return false
    }
}
