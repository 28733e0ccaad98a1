/*
 * Hides a visible flag after 2.5 seconds. If the flag starts hidden, it returns at once without
 * waiting.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState

private suspend fun hideAfter2500Millis(visible: MutableState<Boolean>) {
    if (visible.value) {
                            kotlinx.coroutines.delay(2500)
                            visible.value = false
                        }
}
