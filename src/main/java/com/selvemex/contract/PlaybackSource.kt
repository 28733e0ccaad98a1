package com.selvemex.contract

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Playback source: stream URL plus DRM, header, proxy and fallback inputs.
 */
data class PlaybackSource(
    @SerializedName("stream_url") val streamUrl: String? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("drm_type") val drmType: String? = null,
    @SerializedName("drm_keys") val drmKeys: String? = null,
    @SerializedName("drm_keys_exo") val drmKeysExo: String? = null,
    @SerializedName("license_server_url") val licenseServerUrl: String? = null,
    @SerializedName("drm_headers") val drmHeaders: JsonObject? = null,
    @SerializedName("user_agent") val userAgent: String? = null,
    @SerializedName("origin") val origin: String? = null,
    @SerializedName("referer") val referer: String? = null,
    @SerializedName("custom_headers") val customHeaders: String? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null,
    @SerializedName("doh_url") val dohUrl: String? = null,
    @SerializedName("cors_bypass_enabled") val corsBypassEnabled: Boolean = false,
    @SerializedName("requires_auth") val requiresAuth: Boolean = false,
    @SerializedName("is_internal_stream") val isInternalStream: Boolean = false,
    @SerializedName("embed") val embed: Boolean? = null,
    @SerializedName("max_video_height") val maxVideoHeight: Int? = null,
    @SerializedName("fallback_urls") val fallbackUrls: List<String>? = null,
)
