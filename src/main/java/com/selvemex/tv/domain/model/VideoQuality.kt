package com.selvemex.tv.domain.model

/** Preferred playback quality, stored by enum name; AUTO lets the player choose. */
enum class VideoQuality {
    AUTO
}
