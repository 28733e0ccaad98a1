package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One alternative source of a content stream, with its own DRM and request settings. */
data class PlaybackSourceDto(
    @SerializedName("id") val id: Long,
    @SerializedName("source_label") val sourceLabel: String? = null,
    @SerializedName("stream_url") val streamUrl: String = "",
    @SerializedName("stream_type") val streamType: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("format") val format: String? = null,
    @SerializedName("drm_keys") val drmKeys: String? = null,
    @SerializedName("drm_type") val drmType: String? = null,
    @SerializedName("license_server_url") val licenseServerUrl: String? = null,
    @SerializedName("proxy_url") val proxyUrl: String? = null,
    @SerializedName("doh_url") val dohUrl: String? = null,
    @SerializedName("origin") val origin: String? = null,
    @SerializedName("user_agent") val userAgent: String? = null,
    @SerializedName("referer") val referer: String? = null,
    @SerializedName("custom_headers") val customHeaders: String? = null
)
