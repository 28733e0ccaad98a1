/*
 * Models one user notification for Moshi: id, kind, title, body and createdAt must be present and
 * non-null, while the other properties default to null when their keys are absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUserNotificationDto(
    @Json(name = "id") val id: Long,
    @Json(name = "kind") val kind: String,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "content_id") val contentId: Long? = null,
    @Json(name = "episode_id") val episodeId: Long? = null,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "read_at") val readAt: String? = null,
    @Json(name = "template_key") val templateKey: String? = null,
    @Json(name = "params") val params: AlsaRioNotificationParamsDto? = null,
)
