/*
 * The trailer side of playback metadata that the DI graph builds (its trailer-resolving callers
 * name it TrailerService): the backend's trailer API, the TMDB API and id resolver for a title's
 * videos, the player client configuration, and the local library.
 */
package app.playback

import android.util.Log
import java.time.Clock
import app.media.TmdbIdResolver
import com.alsario.tvv3.data.local.LocalLibraryRepository
import com.alsario.tvv3.data.remote.api.TmdbApi
import com.alsario.tvv3.data.remote.api.TrailerApi

class PlaybackMetadataRepository(
    val api: TrailerApi,
    val tmdbApi: TmdbApi,
    val configClient: ConfigClient,
    val localLibrary: LocalLibraryRepository,
    val tmdbIdResolver: TmdbIdResolver,
) {
    /** The clock the trailer cache stamps its entries by. */
    val clock: Clock = Clock.systemUTC()

    /** Resolved trailer sources, by cache key. */
    val cache = TrailerCache()

    /**
     * What the in-app trailer extraction (b1.b2_2 kind 29) is handed: the player client
     * configuration, the one extraction-side member this repository holds (the tree has no
     * extractor of its own).
     */
    val extractor: ConfigClient
        get() = configClient

    companion object {
        /** A video's cache key: its trimmed id; null for a blank id (no caching). */
        fun cacheKey(service: PlaybackMetadataRepository, videoId: String): String? =
            videoId.trim().takeIf { it.isNotEmpty() }

        /** The cached source under [key], or null. */
        fun cachedSource(service: PlaybackMetadataRepository, key: String): TrailerPlaybackSource? =
            service.cache.get(key)?.playbackSource

        fun markCacheHit(key: String) {
            Log.d("TrailerService", "Trailer cache hit for " + key)
        }

        /** A video as the resolver's log lines name it. */
        fun describeVideo(service: PlaybackMetadataRepository, videoId: String): String =
            "video " + videoId
    }
}
