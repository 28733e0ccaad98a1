package com.selvemex.tv.presentation.screens.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.Instant

/**
 * Draws one event row, with an optional NOW line and day separator above it.
 */
private class EventListItemContent(
    private val items: List<EventAgendaItem>,
    private val allEvents: List<EventAgendaItem>,
    private val now: Instant,
    private val selectedIndex: Int,
    private val onClick: (Int) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The neighbour checks below read allEvents at this same index, so items and allEvents
        // share indexing.
        val event = items[index]
        // Detect NOW line between finished and future events using full list indices.
        val nextEvent = allEvents.getOrNull(index)
        val prevEvent = allEvents.getOrNull(index - 1)
        // True only for the first event starting after now; a previous event with a null start
        // counts as not future.
        val isFirstFutureEvent = nextEvent != null &&
            nextEvent.startInstant?.isAfter(now) == true &&
            (prevEvent == null || !prevEvent.startInstant?.isAfter(now).let { it == true })

        // When the first future event is not on today's date, the NOW line goes above its day separator
        val showNowLineAboveFirst = isFirstFutureEvent && event.startInstant.toLocalDate() != now.toLocalDate()

        // Show a day separator only when this event's date differs from the previous event's date.
        val currentDate = allEvents.getOrNull(index)?.startInstant.toLocalDate()
        val prevDate = allEvents.getOrNull(index - 1)?.startInstant.toLocalDate()
        // A null currentDate never shows a separator.
        val showDaySeparator = currentDate != null && currentDate != prevDate

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This and the later NowLine have opposite conditions, so a row draws at most one NOW
            // line.
            if (showNowLineAboveFirst) {
                NowLine(now = now)
            }
            if (showDaySeparator) {
                DaySeparator(event = event, now = now)
            }
            // Otherwise the NOW line goes below the day separator, so it is shown only once
            if (isFirstFutureEvent && !showNowLineAboveFirst) {
                NowLine(now = now)
            }
            EventRow(
                event = event,
                selected = index == selectedIndex,
                status = event.statusAt(now),
                progress = event.progressFraction(now),
                onClick = remember(onClick, index) { { onClick(index) } }
            )
        }
    }
}
