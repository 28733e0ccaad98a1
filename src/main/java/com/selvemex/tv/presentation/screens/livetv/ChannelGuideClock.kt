/*
 * While enabled, it writes the current time into the state, cut down to the whole minute, and then
 * waits 30 seconds.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChannelGuideClock(
    private val enabled: Boolean,
    private val state: MutableState<LocalDateTime>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (enabled) {
            state.value = LocalDateTime.now()
                .withSecond(0)
                .withNano(0)
            // enabled is fixed when the object is built, so the loop ends only when the coroutine
            // is cancelled, and delay is the point where that cancellation takes effect.
            delay(30000)
        }
    }
}
