/*
 * Holds one displayable schedule entry of an event, pairing the raw start and end text with parsed
 * instants that the view model sorts by.
 */
package com.selvemex.tv.presentation.screens.events

import java.time.Instant

data class EventAgendaItem(
    val eventId: Long,
    val contentId: String,
    val scheduleId: Long,
    val title: String,
    val category: String,
    val channel: String,
    val startTime: String,
    val endTime: String?,
    val imageUrl: String?,
    val externalId: String?,
    val timezone: String,
    val startInstant: Instant?,
    val endInstant: Instant?
)
