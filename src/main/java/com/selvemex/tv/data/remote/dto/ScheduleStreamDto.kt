/*
 * Holds one scheduled stream entry as Gson reads it from JSON, each property bound to its
 * snake_case key by SerializedName. Dates, times and timestamps stay raw strings, with no parsing
 * here.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so there is no no-argument constructor; Gson then builds the object
 * without running one, and a key missing from the JSON leaves even a non-null property null.
 */
data class ScheduleStreamDto(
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
