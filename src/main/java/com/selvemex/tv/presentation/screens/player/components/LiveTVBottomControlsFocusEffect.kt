/*
 * Chooses which live TV bottom control gets focus, stores that index in the shared selection
 * state, then requests focus after a short pause; focusTargets and focusRequesters must line up
 * index by index.
 */
package com.selvemex.tv.presentation.screens.player.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun LiveTVBottomControlsFocusEffect(
    canAutoFocus: Boolean,
    isHidden: Boolean,
    focusTargets: List<Boolean>,
    focusRequesters: List<FocusRequester>,
    selectedIndexState: MutableIntState
) {
    if (!canAutoFocus || isHidden) {
        return
    }

    val firstEnabledIndex = focusTargets.indexOfFirst { it }
    // With no enabled target, the selection stays unchanged and nothing is focused.
    if (firstEnabledIndex < 0) {
        return
    }

    // Keep the current selection while it is still focusable, else fall back to the first focusable item.
    val selectedIndex = selectedIndexState.intValue
    val targetIndex = if (focusTargets.getOrNull(selectedIndex) == true) selectedIndex else firstEnabledIndex
    selectedIndexState.intValue = targetIndex

    delay(120)
    focusRequesters[targetIndex].requestFocus()
}
