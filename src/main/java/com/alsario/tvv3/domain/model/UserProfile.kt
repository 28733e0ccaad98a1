/*
 * One local viewer profile (slots 1 to 4): name, avatar, whether it uses the primary profile's
 * addons, kids mode and its playback preferences. Profile 1 is the primary one.
 */
package com.alsario.tvv3.domain.model

data class UserProfile(
    val id: Int,
    val name: String,
    val avatarColorHex: String,
    val usesPrimaryAddons: Boolean = false,
    val avatarId: String? = null,
    val isKids: Boolean = false,
    val playbackPrefs: Map<String, Any?>? = null
) {
    val isPrimary: Boolean get() = id == 1
}
