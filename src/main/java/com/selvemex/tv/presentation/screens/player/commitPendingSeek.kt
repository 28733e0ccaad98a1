/*
 * Debounces a seek: it waits 650 ms, then applies the pending target only if no newer seek
 * arrived, and resets the pending state.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private suspend fun commitPendingSeek(
    viewModel: PlayerViewModel,
    pendingSeek: MutableState<Long?>,
    seekVersion: MutableIntState,
    seekTarget: MutableLongState,
    seekCounter: MutableIntState
) {
    val target = pendingSeek.value ?: return
    val version = seekVersion.intValue
    kotlinx.coroutines.delay(650)
    // If seekVersion was bumped or the target changed during the wait, this call does nothing, and
    // the newer call commits instead.
    if (version == seekVersion.intValue && pendingSeek.value == target) {
        viewModel.seekTo(target)
        pendingSeek.value = null
        seekTarget.longValue = 0L
        // seekCounter counts committed seeks.
        seekCounter.intValue = seekCounter.intValue + 1
    }
}
