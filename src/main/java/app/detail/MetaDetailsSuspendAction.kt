/*
 * Runs one of two suspend jobs, chosen by which constructor built it. Kind 0 marks the
 * still-unwatched earlier episodes of a season as watched through the view model's repository and
 * reports the outcome as a message. Kind 1 turns a TMDB id into an IMDB id, reading the resolver's
 * cache first and filling both cache maps after a successful API call. The generic target and
 * argument fields are cast back to their real types inside each branch.
 */
package app.detail

import android.util.Log
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Meta
import app.error.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import app.media.TmdbIdResolver

// Suspend block with two variants: kind 0 marks the earlier episodes of a season as watched,
// kind 1 resolves the IMDB id for a TMDB id and caches it.
class MetaDetailsSuspendAction private constructor(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
    private val seasonNumber: Int,
    private val number: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * The slots are reused for kind 0: target holds the Meta, argument holds the view model, and
     * number holds the episode.
     */
    constructor(season: Int, episode: Int, viewModel: DetailViewModel, meta: Meta) :
        this(0, meta, viewModel, season, episode)

    /**
     * For kind 1, number holds the TMDB id and argument holds the media type string.
     */
    constructor(resolver: TmdbIdResolver, tmdbId: Int, type: String) :
        this(1, resolver, type, 0, tmdbId)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (this.kind == 0) {
            return markPreviousWatched()
        }
        return lookupImdbId()
    }

    private suspend fun markPreviousWatched(): Any? {
        val meta = target as Meta
        val viewModel = argument as DetailViewModel
        val season = seasonNumber
        val episodeNumber = number
        // Keeps episodes of the same season numbered below the given one, then drops any that are
        // completed or already watched. For example, season 2, episode 5 with episode 3 completed
        // leaves episodes 1, 2 and 4.
        val previousVideos = meta.videos
          .filter { video -> video.season == season && video.episode != null && video.episode < episodeNumber }
          .filter { video ->
              val videoSeason = video.season!!
              val episode = video.episode!!
              val progress = viewModel.state.value.progressByEpisode[Pair(videoSeason, episode)]
              (progress == null || !progress.isCompleted()) &&
                !viewModel.state.value.watchedEpisodes.contains(Pair(videoSeason, episode))
          }
        // If nothing is left, the user is told and no repository call is made.
        if (previousVideos.isEmpty()) {
            val resources = viewModel.context.getString(R.string.detail_all_previous_watched)
            viewModel.showMessage(resources, false)
            return Unit
        }
        val episodeVideos = previousVideos.map { video -> viewModel.episodeKey(video) }.toSet()
        // Flag the episodes as pending while the batch update runs
        viewModel.state.update { it.copy(pendingEpisodeKeys = it.pendingEpisodeKeys + episodeVideos) }
        // Failures are caught here, so the pending keys below are cleared on both success and
        // error.
        val markWatchedResult = runCatching {
            val entries = previousVideos.map { video -> viewModel.toWatchedEntry(meta, video) }
            viewModel.episodeSyncer.addWatched(entries)
        }
        val resultError = markWatchedResult.exceptionOrNull()
        if (resultError != null) {
            Log.w("MetaDetailsViewModel", "Failed to batch mark previous episodes as watched: ${resultError.message}")
        }
        val applicationContext = viewModel.context
        // Removes exactly the keys added above, so pending flags from other concurrent batches
        // stay set.
        viewModel.state.update { it.copy(pendingEpisodeKeys = it.pendingEpisodeKeys - episodeVideos) }
        val markWatchedError = markWatchedResult.exceptionOrNull()
        if (markWatchedError == null) {
            val episodePlural = applicationContext.getString(R.string.detail_marked_previous_watched, previousVideos.size)
            viewModel.showMessage(episodePlural, false)
        } else {
            viewModel.showMessage(ErrorMessages.messageForThrowable(markWatchedError, applicationContext), true)
        }
        return Unit
    }

    private suspend fun lookupImdbId(): Any? {
        val resolver = target as TmdbIdResolver
        val tmdbApi = resolver.api
        val tmdbId = number
        // A cache hit returns at once, without an API call.
        val cachedImdbId = resolver.cache[tmdbId]
        if (cachedImdbId != null) {
            return cachedImdbId
        }
        return try {
            val normalizedType = TmdbIdResolver.normalizeType(argument as String)
            // Types other than movie, tv or series fall back to the movie endpoint.
            val externalIds = when (normalizedType) {
                "movie" -> tmdbApi.getMovieExternalIds(tmdbId, "")
                "tv", "series" -> tmdbApi.getTvExternalIds(tmdbId, "")
                else -> tmdbApi.getMovieExternalIds(tmdbId, "")
            }
            if (!externalIds.isSuccessful) {
                Log.e("TmdbService", "TMDB API error: ${externalIds.code()} - ${externalIds.message()}")
                return null
            }
            // A missing body, an HTTP error or a missing IMDB id returns null and leaves the cache
            // unchanged.
            val body = externalIds.body() ?: return null
            val imdbId = body.imdbId
            if (imdbId == null) {
                Log.w("TmdbService", "No IMDB ID found for TMDB: $tmdbId")
                return null
            }
            // Both maps are filled together under the resolver's mutex, so a later lookup works in
            // either direction.
            resolver.mutex.withLock {
                resolver.cache[tmdbId] = imdbId
                resolver.reverse[imdbId] = tmdbId
            }
            imdbId
        } catch (e: Exception) {
            Log.e("TmdbService", "Error looking up IMDB ID for $tmdbId: ${e.message}", e)
            null
        }
    }
}
