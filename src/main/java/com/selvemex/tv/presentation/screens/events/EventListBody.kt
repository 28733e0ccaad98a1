/*
 * Shows the scrollable event list, or a centred message when there are no events. The rows come
 * from eventListItems, with the selected index and clicks passed through by position.
 */
package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant

@Composable
private fun EventListBody(
    events: List<EventAgendaItem>,
    listState: LazyListState,
    now: Instant,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit
) {
    // The early return keeps the LazyColumn out of composition while the list is empty, so
    // listState is not attached to any list at that time.
    if (events.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "No hay eventos vigentes.",
                color = Color(0xFF8B95A7),
                fontSize = 18.sp
            )
        }
        return
    }

    // The scroll position lives in the caller's listState, so the caller owns it and can read or
    // move it.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(7.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        eventListItems(
            events = events,
            now = now,
            selectedIndex = selectedIndex,
            onItemClick = onItemClick
        )
    }
}
