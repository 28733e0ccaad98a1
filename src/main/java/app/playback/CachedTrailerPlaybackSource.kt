/*
 * A playback source paired with the instant it was cached.
 */
package app.playback

import java.time.Instant

data class CachedTrailerPlaybackSource(
    val playbackSource: TrailerPlaybackSource,
    val cachedAt: Instant
)
