package com.selvemex.tv.presentation.screens.events

import java.time.Duration
import java.time.Instant

/** Where a schedule stands against the clock, as the agenda's key handling reads it. */
enum class EventTimelineStatus { UPCOMING, LIVE, FINISHED }

/**
 * Upcoming without a start; finished once the end is at or before [now]; live from the start on
 * (for good when there is no end).
 */
fun EventAgendaItem.statusAt(now: Instant): EventTimelineStatus {
    val start = startInstant ?: return EventTimelineStatus.UPCOMING
    val end = endInstant
    return when {
        end != null && !end.isAfter(now) -> EventTimelineStatus.FINISHED
        !start.isAfter(now) -> EventTimelineStatus.LIVE
        else -> EventTimelineStatus.UPCOMING
    }
}

/** The elapsed part of the schedule at [now], 0 to 1; 0 without a start or an end. */
fun EventAgendaItem.progressFraction(now: Instant): Float {
    val start = startInstant ?: return 0f
    val end = endInstant ?: return 0f
    val total = Duration.between(start, end).toMillis().coerceAtLeast(1L)
    return Duration.between(start, now).toMillis().coerceIn(0L, total).toFloat() / total
}
