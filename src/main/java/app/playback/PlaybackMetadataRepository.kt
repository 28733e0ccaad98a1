/*
 * The trailer side of playback metadata that the DI graph builds (its trailer-resolving callers
 * name it TrailerService): the backend's trailer API, the TMDB API and id resolver for a title's
 * videos, the player client configuration, and the local library.
 */
package app.playback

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
)
