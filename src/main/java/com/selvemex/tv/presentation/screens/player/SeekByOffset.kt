package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Moves the pending seek target by [deltaMs] from the pending target (while one is pending, i.e.
 * the offset is not 0) or from the current position, clamped to the content, and bumps the seek
 * version that starts the delayed commit. Live content, unknown durations or disabled seeking
 * leave the key unconsumed.
 */
internal fun seekByOffset(
    seekDisabled: Boolean,
    overlayState: State<PlayerUiState>,
    seekPositionState: MutableState<Long>,
    seekOffsetState: MutableLongState,
    seekPositionMs: MutableIntState,
    controlsVisible: MutableState<Boolean>,
    interactionCount: MutableIntState,
    deltaMs: Long,
): Boolean {
    val state = overlayState.value
    if (seekDisabled || state.isLiveTV || state.duration <= 0L) return false
    val base = if (seekOffsetState.longValue != 0L) seekPositionState.value else state.currentPosition
    val target = (base + deltaMs).coerceIn(0L, state.duration)
    seekPositionState.value = target
    seekOffsetState.longValue = target - state.currentPosition
    seekPositionMs.intValue += 1
    controlsVisible.value = true
    interactionCount.intValue += 1
    return true
}
