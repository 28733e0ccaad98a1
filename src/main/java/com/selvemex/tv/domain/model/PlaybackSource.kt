/*
 * Immutable record of one stream endpoint with optional DRM, proxy, DNS-over-HTTPS and HTTP header
 * settings. Every field beyond id, label and streamUrl defaults to null, or to false for isActive.
 */
package com.selvemex.tv.domain.model

data class PlaybackSource(
    val id: String,
    val label: String,
    val streamUrl: String,
    val streamType: String? = null,
    val priority: Int? = null,
    val isActive: Boolean = false,
    val format: String? = null,
    val drmKeys: String? = null,
    val drmKeysExo: String? = null,
    val drmType: String? = null,
    val licenseServerUrl: String? = null,
    val drmHeaders: Map<String, String>? = null,
    val proxyUrl: String? = null,
    val dohUrl: String? = null,
    val origin: String? = null,
    val userAgent: String? = null,
    val referer: String? = null,
    val customHeaders: String? = null
)
