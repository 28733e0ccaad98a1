/*
 * Holds one playable stream as immutable data: its URL and format, quality and language labels,
 * DRM settings, and request details such as proxy, DoH URL, origin, user agent, referer and custom
 * headers. Each property carries an AlternateNames annotation with its snake_case key, and no
 * logic or validation runs here.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames
import app.serialization.ErrorParams

/**
 * Every parameter has a default, so an instance can be built from any subset of fields; id falls
 * back to 0, isDefault to false, and every other field to null rather than an empty value.
 */
data class StreamPublicResponse(
    @field:AlternateNames("id")
    val id: Long = 0L,
    @field:AlternateNames("is_default")
    val isDefault: Boolean = false,
    @field:AlternateNames("failover_priority")
    val failoverPriority: Int? = null,
    @field:AlternateNames("quality")
    val quality: String? = null,
    @field:AlternateNames("language")
    val language: String? = null,
    @field:AlternateNames("audio_languages")
    val audioLanguages: String? = null,
    @field:AlternateNames("format")
    val format: String? = null,
    @field:AlternateNames("stream_url")
    val streamUrl: String? = null,
    @field:AlternateNames("drm_keys")
    val drmKeys: String? = null,
    @field:AlternateNames("drm_keys_json")
    val drmKeysJson: String? = null,
    @field:AlternateNames("drm_type")
    val drmType: String? = null,
    @field:AlternateNames("license_server_url")
    val licenseServerUrl: String? = null,
    @field:AlternateNames("drm_headers")
    val drmHeaders: ErrorParams? = null,
    @field:AlternateNames("proxy_url")
    val proxyUrl: String? = null,
    @field:AlternateNames("doh_url")
    val dohUrl: String? = null,
    @field:AlternateNames("origin")
    val origin: String? = null,
    @field:AlternateNames("user_agent")
    val userAgent: String? = null,
    @field:AlternateNames("referer")
    val referer: String? = null,
    @field:AlternateNames("custom_headers")
    val customHeaders: String? = null,
    @field:AlternateNames("embed")
    val embed: Boolean? = null
)
