/*
 * A pointer handler that shows hidden controls on tap and counts those reveals in tapCounter. Taps
 * made while the controls already show change nothing.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.detectTapToShowControls(
    showControls: MutableState<Boolean>,
    tapCounter: MutableIntState
) {
    detectTapGestures(onTap = { if (!showControls.value) { showControls.value = true; tapCounter.intValue = tapCounter.intValue + 1 } })
}
