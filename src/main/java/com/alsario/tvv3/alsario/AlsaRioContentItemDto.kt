/*
 * Holds one content item decoded by Moshi from a JSON object, with each snake_case key bound to a
 * camelCase property through @Json. The item carries catalog details, playback and DRM settings,
 * live-channel guide links, subtitle tracks, offline status and purchase state. It nests category,
 * subtitle and offer objects, which are decoded by their own types.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter needs the id and title keys and throws JsonDataException if either is
 * missing or null. Any other key may be absent, and then the Kotlin default applies. For example,
 * {"id":1,"title":"A"} decodes with streamUrl null and isFree false. The seven flags with a false
 * default are non-null, so an explicit JSON null for one of them also fails decoding instead of
 * falling back to false. isLive is nullable, so it can stay null.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioContentItemDto(
    @Json(name = "id") val id: Long,
    @Json(name = "category_id") val categoryId: Long? = null,
    @Json(name = "category") val category: AlsaRioCategoryDto? = null,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "logo_url") val logoUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "stream_url") val streamUrl: String? = null,
    @Json(name = "tmdb_id") val tmdbId: Long? = null,
    @Json(name = "year") val year: Int? = null,
    @Json(name = "rating") val rating: Float? = null,
    @Json(name = "genres") val genres: List<String>? = null,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "delivery_format") val deliveryFormat: String? = null,
    @Json(name = "channel_number") val channelNumber: Int? = null,
    @Json(name = "channel_category") val channelCategory: String? = null,
    @Json(name = "epg_source_id") val epgSourceId: Long? = null,
    @Json(name = "epg_channel_id") val epgChannelId: String? = null,
    @Json(name = "epg_offset_minutes") val epgOffsetMinutes: Int? = null,
    @Json(name = "catchup_days") val catchupDays: Int? = null,
    @Json(name = "is_live") val isLive: Boolean? = null,
    @Json(name = "drm_type") val drmType: String? = null,
    @Json(name = "license_server_url") val licenseServerUrl: String? = null,
    @Json(name = "drm_headers") val drmHeaders: Map<String, String>? = null,
    @Json(name = "drm_keys") val drmKeys: String? = null,
    @Json(name = "origin") val origin: String? = null,
    @Json(name = "user_agent") val userAgent: String? = null,
    @Json(name = "referer") val referer: String? = null,
    @Json(name = "custom_headers") val customHeaders: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "subtitle_url") val subtitleUrl: String? = null,
    @Json(name = "subtitles") val subtitles: List<AlsaRioSubtitleTrackDto>? = null,
    @Json(name = "is_offline") val isOffline: Boolean = false,
    @Json(name = "offline_message") val offlineMessage: String? = null,
    @Json(name = "offline_until") val offlineUntil: String? = null,
    @Json(name = "is_radio") val isRadio: Boolean = false,
    @Json(name = "format") val format: String? = null,
    @Json(name = "embed") val embed: Boolean = false,
    @Json(name = "premium_locked") val premiumLocked: Boolean = false,
    @Json(name = "is_free") val isFree: Boolean = false,
    @Json(name = "offers") val offers: List<AlsaRioContentOfferDto>? = null,
    @Json(name = "ppv_only") val ppvOnly: Boolean = false,
    @Json(name = "purchased") val purchased: Boolean = false,
    @Json(name = "rental_expires_at") val rentalExpiresAt: String? = null,
)
