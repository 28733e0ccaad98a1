/*
 * Sets progress to position over duration, clamped to 0..1 (30000 of 120000 ms gives 0.25);
 * skipped while seeking or when duration is zero or less.
 */
package com.selvemex.tv.presentation.screens.player.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

suspend fun VODBottomControlsProgressEffect(
    durationMs: Long,
    positionMs: Long,
    isSeeking: State<Boolean>,
    progressState: MutableFloatState
) {
    if (!isSeeking.value && durationMs > 0) {
        progressState.floatValue = (positionMs.toFloat() / durationMs).coerceIn(0f, 1f)
    }
}
