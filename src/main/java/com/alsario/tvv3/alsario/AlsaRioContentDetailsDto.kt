package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content details with cast and additional info.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioContentDetailsDto(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String? = null,
    @Json(name = "poster_url") val posterUrl: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "backdrop_url") val backdropUrl: String? = null,
    @Json(name = "duration") val duration: Long? = null,
    @Json(name = "year") val year: Int? = null,
    @Json(name = "rating") val rating: Float? = null,
    @Json(name = "genres") val genres: List<String>? = null,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "stream_url") val streamUrl: String? = null,
    @Json(name = "cast") val cast: List<AlsaRioCastMemberDto>? = null,
    @Json(name = "director") val director: String? = null,
    @Json(name = "trailer") val trailer: String? = null,
    @Json(name = "episodes") val episodes: List<AlsaRioEpisodeDto>? = null,
    @Json(name = "seasons") val seasons: List<AlsaRioSeasonDto>? = null,
    @Json(name = "relatedContent") val relatedContent: List<AlsaRioContentItemDto>? = null,
    @Json(name = "subtitle_url") val subtitleUrl: String? = null,
    @Json(name = "subtitles") val subtitles: List<AlsaRioSubtitleTrackDto>? = null,
    @Json(name = "premium_locked") val premiumLocked: Boolean = false,
    @Json(name = "is_free") val isFree: Boolean = false,
    /** Purchase offers available for this content. */
    @Json(name = "offers") val offers: List<AlsaRioContentOfferDto>? = null,
    /** True when the content can only be unlocked by pay-per-view. */
    @Json(name = "ppv_only") val ppvOnly: Boolean = false,
    /** True if the user has already purchased this content. */
    @Json(name = "purchased") val purchased: Boolean = false,
    /** Rental expiry, as a string. */
    @Json(name = "rental_expires_at") val rentalExpiresAt: String? = null
)
