/*
 * Pairs one content item with an event type and its list of schedules.
 */
package com.selvemex.tv.domain.model

data class EventItem(
    val id: Long,
    val content: ContentItem,
    val eventType: String,
    val schedules: List<EventSchedule>,
    val createdAt: String
)
