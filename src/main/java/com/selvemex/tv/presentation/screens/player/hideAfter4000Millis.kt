/*
 * Sets a flag that is true at call time to false after 4000 ms. Otherwise it returns immediately.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState

private suspend fun hideAfter4000Millis(visible: MutableState<Boolean>) {
    if (visible.value) {
            kotlinx.coroutines.delay(4000)
            visible.value = false
        }
}
