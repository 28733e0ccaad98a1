package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of app/version. */
data class VersionCheckResponseDto(
    @SerializedName("has_update") val hasUpdate: Boolean = false,
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("version_name") val versionName: String? = null,
    @SerializedName("download_url") val downloadUrl: String = "",
    @SerializedName("file_hash") val fileHash: String? = null,
    @SerializedName("force_update") val forceUpdate: Boolean = false,
    @SerializedName("release_notes") val releaseNotes: String? = null
)
