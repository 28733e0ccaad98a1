package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One playable stream. Everything except `id` and `stream_url` is optional.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioStreamDto(
    @Json(name = "id")                    val id: Long,
    @Json(name = "title")                 val title: String? = null,
    @Json(name = "description")           val description: String? = null,
    @Json(name = "quality")               val quality: String? = null,
    @Json(name = "language")              val language: String? = null,
    @Json(name = "format")                val format: String? = null,

    @Json(name = "stream_url")            val streamUrl: String,

    @Json(name = "drm_type")              val drmType: String? = null,
    @Json(name = "license_server_url")    val licenseServerUrl: String? = null,

    @Json(name = "drm_headers")           val drmHeaders: Map<String, String>? = null,
    @Json(name = "drm_keys_json")         val drmKeysExo: String? = null,
    @Json(name = "drm_keys")              val drmKeys: String? = null,

    @Json(name = "origin")                val origin: String? = null,
    @Json(name = "user_agent")            val userAgent: String? = null,
    @Json(name = "referer")               val referer: String? = null,
    @Json(name = "custom_headers")        val customHeaders: String? = null,

    @Json(name = "proxy_url")             val proxyUrl: String? = null,
    @Json(name = "doh_url")               val dohUrl: String? = null,
    @Json(name = "subtitle_url")          val subtitleUrl: String? = null,
    @Json(name = "subtitles")             val subtitles: List<AlsaRioSubtitleTrackDto>? = null,
    @Json(name = "requires_auth")         val requiresAuth: Boolean = false,
    @Json(name = "is_internal_stream")    val isInternalStream: Boolean = false,
    @Json(name = "embed")                 val embed: Boolean = false,
    @Json(name = "max_video_height")      val maxVideoHeight: Int? = null,
)
