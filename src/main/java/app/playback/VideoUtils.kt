/*
 * Holds helpers for ordering video results: a publish-time parser whose failure value sorts before
 * any real time, and a type rank that places trailers before teasers before everything else.
 */
package app.playback

import java.time.Duration
import java.time.Instant

object VideoUtils {
    val VIDEO_ID_PATTERN = Regex("^[a-zA-Z0-9_-]{11}$")

    private const val TRAILER_TYPE = "trailer"

    private const val TEASER_TYPE = "teaser"

    val CACHE_MAX_AGE: Duration = Duration.ofHours(3)

    /** Parses [publishedAt] as an ISO-8601 instant in epoch millis, or returns [Long.MIN_VALUE] when missing/invalid. */
    fun parsePublishedAt(publishedAt: String?): Long {
        if (publishedAt.isNullOrBlank()) {
            return Long.MIN_VALUE
        }
        return runCatching { Instant.parse(publishedAt).toEpochMilli() }.getOrDefault(Long.MIN_VALUE)
    }

    fun typeRank(type: String?): Int {
        // Trimming and lowercasing let " Trailer " rank 0, while null or unknown types get 2.
        val t = type?.trim()?.lowercase()
        return when (t) {
            TRAILER_TYPE -> 0
            TEASER_TYPE -> 1
            else -> 2
        }
    }

}
