/*
 * Loads a title's details, credits, images and rating into one bundle by starting all four fetches
 * on the given scope before awaiting any of them.
 */
package app.media

import app.coroutines.CoroutineScope
import app.coroutines.CoroutineLauncher

internal class MediaDetailsBundleLoader(
    private val scope: CoroutineScope,
    private val repository: TmdbImageUrls,
    private val tmdbId: Int,
    private val mediaType: String,
    private val language: String,
    private val imageLanguage: String
) {
    suspend fun load(): TmdbDetailsBundle {
        val fetcher = MediaDetailFetcher(repository = repository, tmdbId = tmdbId, mediaType = mediaType, language = language)
        // Images are requested in their own language.
        val imageFetcher = MediaDetailFetcher(repository = repository, tmdbId = tmdbId, mediaType = mediaType, language = imageLanguage)
        // All four jobs start before the first await, so the requests can overlap. Awaiting each
        // one right after its launch would run them one after another.
        val deferredDetails = CoroutineLauncher.async(scope) { fetcher.fetchDetails() }
        val deferredCredits = CoroutineLauncher.async(scope) { fetcher.fetchCredits() }
        val deferredImages = CoroutineLauncher.async(scope) { imageFetcher.fetchImages() }
        val deferredRating = CoroutineLauncher.async(scope) { fetcher.fetchRating() }
        return TmdbDetailsBundle(
            deferredDetails.await(),
            deferredCredits.await(),
            deferredImages.await(),
            deferredRating.await()
        )
    }
}
