/*
 * Waits twelve seconds, then moves the shared page index one step forward, wrapping to zero; it
 * does nothing when auto-scroll is off or there is at most one item.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.selvemex.tv.domain.model.ContentItem

import kotlinx.coroutines.delay

internal suspend fun autoAdvanceCategory(
    autoScrollEnabled: State<Boolean>,
    items: List<ContentItem>,
    pageIndex: MutableIntState
) {
    val isEnabled = autoScrollEnabled.value
    if (!isEnabled || items.size <= 1) {
        return
    }
    delay(12_000L)
    // The setting is read again because it may have been switched off during the wait.
    val stillEnabled = autoScrollEnabled.value
    if (!stillEnabled) {
        return
    }
    // With 5 items, index 4 becomes 0.
    pageIndex.intValue = (pageIndex.intValue + 1) % items.size
    return
}
