/*
 * Describes one playable content item as it arrives in JSON, and Gson reads each property from the
 * snake_case key named in its SerializedName annotation. Besides catalog data such as title, year
 * and images, it holds what a player needs to open the stream: DRM type, license server and
 * headers, HTTP headers, proxy and DNS-over-HTTPS addresses, subtitles and alternative sources.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id, categoryId, title, streamUrl and createdAt are non-nullable. The properties up to
 * drmKeysExo have no default, so a Kotlin caller must pass them all, while every later property
 * falls back to null, or to false for the two flags.
 */
data class ContentStreamDto(
    @SerializedName("id") val id: Long,
    @SerializedName("category_id") val categoryId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("poster_url") val posterUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("stream_url") val streamUrl: String,
    @SerializedName("tmdb_id") val tmdbId: Long?,
    @SerializedName("year") val year: Int?,
    @SerializedName("channel_number") val channelNumber: Int?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("drm_keys") val drmKeys: String?,
    @SerializedName("drm_keys_exo") val drmKeysExo: String?,
    
    // CAMPOS DE DRM PARA EXOPLAYER
    @SerializedName("drm_type") val drmType: String? = null,
    @SerializedName("license_server_url") val licenseServerUrl: String? = null,
    @SerializedName("drm_headers") val drmHeaders: Map<String, String>? = null,

    // CABEÇALHOS HTTP E REDE
    @SerializedName("origin") val origin: String? = null,
    @SerializedName("user_agent") val userAgent: String? = null,
    @SerializedName("referer") val referer: String? = null,
    @SerializedName("custom_headers") val customHeaders: String? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null,
    @SerializedName("doh_url") val dohUrl: String? = null,
    @SerializedName("subtitle_url") val subtitleUrl: String? = null,
    
    // LEGENDAS MÚLTIPLAS
    @SerializedName("subtitles") val subtitles: List<SubtitleTrackDto>? = null,

    // AUTENTICAÇÃO E STREAM INTERNO
    @SerializedName("requires_auth") val requiresAuth: Boolean = false,
    @SerializedName("is_internal_stream") val isInternalStream: Boolean = false,

    // MÚLTIPLAS FONTES DE VÍDEO
    @SerializedName("sources") val sources: List<PlaybackSourceDto>? = null
)
