package com.selvemex.tv.presentation.player

/**
 * DRM configuration data class.
 */
data class DrmConfig(
    val drmType: DrmType,
    val licenseServerUrl: String?,
    val drmHeaders: Map<String, String>?,
    val clearKeyKid: String?,
    val clearKeyKey: String?,
    val drmKeysJson: String?,
    val drmKeysHex: String?,
    val proxyUrl: String?,
    val dohUrl: String?,
    val userAgent: String?,
    val customHeaders: Map<String, String>?,
)
