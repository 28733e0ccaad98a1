/*
 * Holds a version-check reply read from JSON by a Moshi-generated adapter; any key absent from the
 * JSON takes the default declared here.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only releaseNotes and minRequiredVersion may be JSON null; a null in any other field makes
 * parsing throw.
 */
@JsonClass(generateAdapter = true)
data class AlsaRioVersionCheckDto(
    @Json(name = "has_update") val hasUpdate: Boolean = false,
    @Json(name = "latest_version") val latestVersion: String = "0.0.0",
    @Json(name = "latest_version_code") val latestVersionCode: Int = 0,
    @Json(name = "force_update") val forceUpdate: Boolean = false,
    @Json(name = "download_url") val downloadUrl: String = "",
    @Json(name = "release_notes") val releaseNotes: String? = null,
    @Json(name = "min_required_version") val minRequiredVersion: String? = null,
    @Json(name = "file_size") val fileSize: Long = 0,
    @Json(name = "file_hash") val fileHash: String = "",
)
