/*
 * Hides an element 350 ms after a run finds it visible and not pressed.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PressedHideEffect(
    private val pressedState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!pressedState.value && visibleState.value) {
            // The pressed flag is not rechecked after the wait, so a press during the delay does
            // not keep the element shown.
            delay(350L)
            visibleState.value = false
        }
    }
}
