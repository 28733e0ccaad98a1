/*
 * Holds one dated airing of an event with its stream URL and display text. Dates, times and
 * timestamps stay as unparsed strings, and each nullable field, such as end time or cancellation
 * stamp, may be absent.
 */
package com.selvemex.tv.domain.model

data class EventSchedule(
    val id: Long,
    val eventId: Long,
    val scheduleDate: String,
    val startTime: String,
    val endTime: String?,
    val streamUrl: String,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val externalId: String?,
    val eventCode: String?,
    val sourceTimezone: String?,
    val sourceLabel: String?,
    val archivedAt: String?,
    val cancelledAt: String?,
    val importBatchId: Long?,
    val updatedAt: String?,
    val createdAt: String
)
