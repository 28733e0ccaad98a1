/*
 * The person lookup of TmdbImageUrls.fetchPersonDetail (app/sync/MetadataContinuation.kt): the
 * person and their combined credits, asked for together in the given language. A reply without a
 * body (not found) gives null in its place; a failed request throws to the caller.
 */
package app.metadata

import app.media.TmdbImageUrls
import com.alsario.tvv3.data.remote.api.TmdbPersonCredits
import com.alsario.tvv3.data.remote.api.TmdbPersonResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PersonWithCreditsLoader(
    private val tmdbId: Int,
    private val service: TmdbImageUrls,
    private val language: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Pair<TmdbPersonResponse?, TmdbPersonCredits?> {
    override suspend fun invoke(scope: CoroutineScope): Pair<TmdbPersonResponse?, TmdbPersonCredits?> {
        val person = scope.async { service.api.getPersonDetails(tmdbId, "", language).body() }
        val credits = scope.async { service.api.getPersonCombinedCredits(tmdbId, "", language).body() }
        return person.await() to credits.await()
    }
}
