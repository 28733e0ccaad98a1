/*
 * Defines the profile record exchanged as JSON, mapping snake_case keys to properties; profile
 * index, name and avatar colour are required, while the other four fields fall back to defaults
 * when absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioSyncedProfileDto(
    @Json(name = "profile_index") val profileIndex: Int,
    @Json(name = "name") val name: String,
    @Json(name = "avatar_color_hex") val avatarColorHex: String,
    @Json(name = "uses_primary_addons") val usesPrimaryAddons: Boolean = false,
    @Json(name = "avatar_id") val avatarId: String? = null,
    @Json(name = "is_kids") val isKids: Boolean = false,
    @Json(name = "playback_prefs") val playbackPrefs: Map<String, Any?>? = null,
) {
    /** Profile routes name a profile by its slot, profile_index. */
    val id: Int get() = profileIndex
}
