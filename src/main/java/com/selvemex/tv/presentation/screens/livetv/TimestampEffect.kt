/*
 * Refreshes a timestamp about once a second while playback is on and the item is focused or
 * hovered.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimestampEffect(
    private val playingState: MutableState<Boolean>,
    private val focusedState: MutableState<Boolean>,
    private val hoverState: MutableState<Boolean>,
    private val timestampState: MutableState<Long>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Conditions are rechecked each pass, so the loop ends within about a second after they
        // stop holding; if none hold at the start, nothing is written.
        while (playingState.value && (focusedState.value || hoverState.value)) {
            timestampState.value = System.currentTimeMillis()
            delay(1000)
        }
    }
}
