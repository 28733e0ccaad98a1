/*
 * Stored (JSON) form of one local profile, as kept in the profile store; mirrors UserProfile.
 */
package com.alsario.tvv3.data.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileJson(
    val id: Int,
    val name: String,
    val avatarColorHex: String,
    val usesPrimaryAddons: Boolean = false,
    val avatarId: String? = null,
    val isKids: Boolean = false,
    val playbackPrefs: Map<String, Any?>? = null,
)
