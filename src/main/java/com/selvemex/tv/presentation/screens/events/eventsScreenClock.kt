/*
 * Updates the shared current time every 30 seconds, first after one delay, until the coroutine is
 * cancelled.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.runtime.MutableState
import java.time.Instant
import kotlinx.coroutines.delay

private suspend fun eventsScreenClock(nowState: MutableState<Instant>) {
    while (true) {
        delay(30_000)
        nowState.value = Instant.now()
    }
}
