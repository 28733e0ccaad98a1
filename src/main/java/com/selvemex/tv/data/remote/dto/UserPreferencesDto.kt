package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Playback preferences sent with a profile update. */
data class UserPreferencesDto(
    @SerializedName("language") val language: String? = null,
    @SerializedName("autoplay") val autoplay: Boolean? = null,
    @SerializedName("quality") val quality: String? = null,
    @SerializedName("subtitles") val subtitles: Boolean? = null
)
