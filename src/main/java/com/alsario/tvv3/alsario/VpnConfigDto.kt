/*
 * Describes one VPN configuration entry; every key is required, with no defaults, and a missing
 * key fails parsing.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VpnConfigDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "credential_mode") val credentialMode: String,
    @Json(name = "is_default") val isDefault: Boolean,
    @Json(name = "download_url") val downloadUrl: String,
)
