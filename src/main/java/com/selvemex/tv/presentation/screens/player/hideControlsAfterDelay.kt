/*
 * Auto-hides the player controls after 4 seconds of idle time, but never while scrubbing, loading
 * a stream, showing an error or paused.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private suspend fun hideControlsAfterDelay(
    controlsVisible: MutableState<Boolean>,
    isScrubbing: State<Boolean>,
    isLoadingStream: State<Boolean>,
    hasError: State<Boolean>,
    isPaused: State<Boolean>,
    hideTimerVersion: MutableIntState
) {
    // Any of these states keeps the controls up, so no timer starts.
    if (!controlsVisible.value || isScrubbing.value || isLoadingStream.value || hasError.value || isPaused.value) return
    // Taking a snapshot of the version lets a later bump of hideTimerVersion cancel this hide
    // without cancelling the coroutine.
    val version = hideTimerVersion.intValue
    kotlinx.coroutines.delay(4000)
    // Only hide if no newer interaction restarted the timer meanwhile
    if (version == hideTimerVersion.intValue) controlsVisible.value = false
}
