/*
 * Adds one EventAgendaCard per event to a lazy list, highlighting the card at selectedIndex and
 * reporting clicks by position.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import java.time.Instant

internal fun LazyListScope.eventListItems(
    events: List<EventAgendaItem>,
    now: Instant,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit
) {
    // Selection matches by index, so a selectedIndex outside the list highlights no card.
    itemsIndexed(
        items = events
    ) { index, event ->
        EventAgendaCard(
            event = event,
            now = now,
            selected = index == selectedIndex,
            onClick = { onItemClick(index) }
        )
    }
}
