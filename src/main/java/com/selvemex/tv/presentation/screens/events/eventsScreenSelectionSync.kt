package com.selvemex.tv.presentation.screens.events

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Restore the index of the selected schedule, or clamp the current index into the list's range. */
private fun eventsScreenSelectionSync(
    events: List<EventAgendaItem>,
    selectedEventId: MutableState<Long?>,
    selectedIndex: MutableIntState
) {
    // A null or unmatched id falls back to the current index, clamped: index 7 with 5 events gives
    // 4, and an empty list gives 0.
    val restoredIndex = selectedEventId.value
        ?.let { id -> events.indexOfFirst { it.scheduleId == id }.takeIf { it >= 0 } }
        ?: selectedIndex.intValue.coerceIn(0, (events.size - 1).coerceAtLeast(0))
    selectedIndex.intValue = restoredIndex
    // Becomes null when the list is empty.
    selectedEventId.value = events.getOrNull(restoredIndex)?.scheduleId
}
