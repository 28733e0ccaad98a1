/*
 * Animates the list to the item before startIndex, clamped into range, so startIndex 0 scrolls to
 * 0; an empty list does nothing.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.lazy.LazyListState

private suspend fun eventListScroll(
    events: List<EventAgendaItem>,
    startIndex: Int,
    listState: LazyListState
) {
    if (events.isNotEmpty()) {
        val scrollIndex = (startIndex - 1).coerceIn(0, events.lastIndex)
        listState.animateScrollToItem(scrollIndex)
    }
}
