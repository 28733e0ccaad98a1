package com.selvemex.tv.domain.model

/**
 * Kind of a catalogue entry. fromString folds the backend's loose type strings into one kind and
 * toApiString maps a kind back to the string the API takes.
 */
enum class ContentType {
    MOVIE,
    SERIES,
    EPISODE,
    CHANNEL,
    TV,
    LIVE_TV,
    UNKNOWN;

    fun toApiString(fallbackType: String? = null): String = when (this) {
        MOVIE -> "movie"
        SERIES -> "series"
        EPISODE -> "episode"
        CHANNEL -> "channel"
        TV -> "tv"
        LIVE_TV -> "live_tv"
        UNKNOWN -> fallbackType?.trim()?.takeIf { it.isNotEmpty() } ?: "movie"
    }

    companion object {
        fun fromString(value: String): ContentType =
            when (value.trim().lowercase().replace('-', '_')) {
                "movie", "movies", "vod", "kids", "children", "film" -> MOVIE
                "series", "show", "anime", "drama", "shows", "tv_series" -> SERIES
                "episode", "episodes" -> EPISODE
                "channel", "channels", "tv_channel", "tv_channels" -> CHANNEL
                "tv" -> TV
                "live", "live_tv", "livetv", "live tv" -> LIVE_TV
                else -> UNKNOWN
            }
    }
}
