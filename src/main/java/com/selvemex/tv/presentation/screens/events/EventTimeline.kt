package com.selvemex.tv.presentation.screens.events

import com.selvemex.tv.domain.model.Result
import java.time.Duration
import java.time.Instant

/** Where a schedule stands against the clock, as the agenda screen shows it (statusAt(item, now)). */
enum class EventStatus { UPCOMING, LIVE, ENDED }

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

/** The schedule's key in the agenda list and the selection: its schedule id. */
val EventAgendaItem.id: Long get() = scheduleId

/** A channel a schedule airs on, by its label. */
data class EventChannel(val name: String)

/** The channels the schedule airs on: its one channel label. */
val EventAgendaItem.channels: List<EventChannel> get() = listOf(EventChannel(channel))

/** The agenda screen's name for the loaded schedules. */
val EventsUiState.events: Result<List<EventAgendaItem>> get() = eventsState
