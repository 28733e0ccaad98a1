/*
 * Holds one ad placement decoded from JSON: where and in what format it shows, which network
 * serves it, and its frequency, skip and content-filter settings. It carries only data, with no
 * logic of its own.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each snake_case key to its property, and any absent key takes the
 * Kotlin default shown. So id, slot, format and network must be present, or parsing fails with
 * JsonDataException. Only the four nullable fields accept an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioAdPlacementDto(
    @Json(name = "id") val id: Long,
    @Json(name = "slot") val slot: String,
    @Json(name = "format") val format: String,
    @Json(name = "network") val network: String,
    @Json(name = "ad_unit_id") val adUnitId: String? = null,
    @Json(name = "vast_tag_url") val vastTagUrl: String? = null,
    @Json(name = "house_image_url") val houseImageUrl: String? = null,
    @Json(name = "house_click_url") val houseClickUrl: String? = null,
    @Json(name = "house_duration_seconds") val houseDurationSeconds: Int = 10,
    @Json(name = "trigger_every_n") val triggerEveryN: Int = 1,
    @Json(name = "first_trigger_after_n") val firstTriggerAfterN: Int = 0,
    @Json(name = "delay_seconds") val delaySeconds: Int = 0,
    @Json(name = "min_interval_seconds") val minIntervalSeconds: Int = 0,
    @Json(name = "max_per_session") val maxPerSession: Int = 0,
    @Json(name = "max_per_day") val maxPerDay: Int = 0,
    @Json(name = "mid_roll_interval_seconds") val midRollIntervalSeconds: Int = 0,
    @Json(name = "skippable") val skippable: Boolean = true,
    @Json(name = "skip_after_seconds") val skipAfterSeconds: Int = 5,
    @Json(name = "exclude_kids") val excludeKids: Boolean = true,
    @Json(name = "exclude_adult") val excludeAdult: Boolean = true,
    @Json(name = "exclude_live") val excludeLive: Boolean = false,
    @Json(name = "content_types") val contentTypes: List<String> = emptyList(),
    @Json(name = "priority") val priority: Int = 0,
)
