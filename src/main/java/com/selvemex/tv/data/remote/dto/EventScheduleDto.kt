/*
 * Gson maps one JSON schedule entry onto this immutable record. Dates, times and timestamps stay
 * raw strings, so any parsing, including use of sourceTimezone, happens wherever the record is
 * consumed.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a JSON object that lacks a key such as stream_url can still
 * leave null in a field whose Kotlin type is non-null.
 */
data class EventScheduleDto(
    @SerializedName("id") val id: Long,
    @SerializedName("event_id") val eventId: Long,
    @SerializedName("schedule_date") val scheduleDate: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("stream_url") val streamUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("external_id") val externalId: String?,
    @SerializedName("event_code") val eventCode: String?,
    @SerializedName("source_timezone") val sourceTimezone: String?,
    @SerializedName("source_label") val sourceLabel: String?,
    @SerializedName("archived_at") val archivedAt: String?,
    @SerializedName("cancelled_at") val cancelledAt: String?,
    @SerializedName("import_batch_id") val importBatchId: Long?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("created_at") val createdAt: String
)
