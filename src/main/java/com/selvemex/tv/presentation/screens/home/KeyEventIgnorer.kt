/*
 * Returns false for every key event, leaving each event unconsumed.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.ui.input.key.KeyEvent

object KeyEventIgnorer : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = false
}
