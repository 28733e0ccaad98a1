/*
 * Folds loose type strings into a fixed set of content kinds and maps each kind back to a
 * canonical API string.
 */
package com.alsario.tvv3.domain.model

enum class ContentType {
    MOVIE,
    SERIES,
    CHANNEL,
    TV,
    UNKNOWN;

    fun toApiString(fallbackType: String? = null): String {
        return when (this) {
            MOVIE -> "movie"
            SERIES -> "series"
            CHANNEL -> "channel"
            TV -> "tv"
            // Sends the trimmed fallback when it is non-blank; otherwise, as with " ", it sends
            // "movie".
            UNKNOWN -> fallbackType?.trim()?.takeIf { it.isNotEmpty() } ?: "movie"
        }
    }

    companion object {
        fun fromString(value: String): ContentType {
            // Trims, lowercases and turns hyphens into underscores, so " Live-TV " matches
            // "live_tv".
            return when (value.trim().lowercase().replace('-', '_')) {
                "movie", "movies", "vod", "kids", "children", "film" -> MOVIE
                "series", "show", "anime", "drama", "shows", "tv_series" -> SERIES
                "channel", "channels", "tv_channel", "tv_channels" -> CHANNEL
                "tv", "live", "live_tv", "livetv", "live tv" -> TV
                else -> UNKNOWN
            }
        }
    }
}
