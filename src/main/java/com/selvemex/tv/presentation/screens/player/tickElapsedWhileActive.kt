/*
 * Stamps lastTick with the wall-clock time once a second while active and buffering or scrubbing.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private suspend fun tickElapsedWhileActive(
    active: Boolean,
    isBuffering: MutableState<Boolean>,
    isScrubbing: MutableState<Boolean>,
    lastTick: MutableLongState
) {
    // active is a plain parameter, so only the two state flags can end the loop.
    while (active && (isBuffering.value || isScrubbing.value)) {
            lastTick.longValue = System.currentTimeMillis()
            kotlinx.coroutines.delay(1000)
        }
}
