/*
 * Lists ad formats with string keys. fromKey maps a key back to its format and returns null when
 * nothing matches exactly.
 */
package com.alsario.tvv3.domain.model

enum class AdFormat(val key: String) {
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),           // belohnte videos
    VAST_VIDEO("vast_video"),
    HOUSE_FULLSCREEN("house_fullscreen"), // vollbild
    BANNER("banner");

    companion object {
        fun fromKey(key: String) = entries.find { it.key == key }
    }
}
