/*
 * Holds one event with its content and every schedule entry nested inside it, each entry parsed as
 * an EventScheduleDto.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EventWithSchedulesDto(
    @SerializedName("id") val id: Long,
    @SerializedName("content") val content: EventContentDto,
    @SerializedName("event_type") val eventType: String,
    @SerializedName("schedules") val schedules: List<EventScheduleDto>,
    @SerializedName("created_at") val createdAt: String
)
