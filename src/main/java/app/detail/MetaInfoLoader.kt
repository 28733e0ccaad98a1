/*
 * Resolves a Meta's TMDB id and media type into the view model's state flow, then loads details if
 * they were asked for. It first raises isResolvingIds and tries viewModel.findMatch. If that
 * fails, it falls back to a lookup task. The result and the cleared flag are written in one
 * update.
 */
package app.detail

import app.data.TmdbMatch
import com.alsario.tvv3.domain.model.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetaInfoLoader(
    val viewModel: DetailViewModel,
    val meta: Meta,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        val stateFlow = viewModel.state
        // This compareAndSet retry loop keeps a concurrent state change between the read and the
        // write from being lost. An unchanged copy still succeeds and ends the loop.
        while (true) {
            val previous = stateFlow.value
            val next = if (!previous.isResolvingIds) previous.copy(isResolvingIds = true) else previous
            if (stateFlow.compareAndSet(previous, next)) break
        }
        // Only the first standalone 19xx or 20xx year counts, so "2014–2019" yields "2014". A
        // blank or year-less releaseInfo gives null.
        val releaseYear = meta.releaseInfo?.takeIf(String::isNotBlank)?.let { info ->
            Regex("\\b(19|20)\\d{2}\\b").find(info)?.value
        }
        val metadata = viewModel.findMatch(meta, releaseYear) ?: run {
            val imdbId = meta.id
            val baseUrl = try {
                viewModel.urlResolver.resolve(imdbId, meta.apiType)
            } catch (e: Exception) {
                null
            }
            val repository = viewModel.repository
            // The lookup task runs its query on the IO dispatcher.
            @Suppress("UNCHECKED_CAST")
            val lookup = TmdbLookupTask(meta.name, releaseYear, baseUrl, meta.apiType, repository, null, 7)
                as suspend CoroutineScope.() -> TmdbMatch?
            withContext(Dispatchers.IO, lookup)
        }
        val tmdbId = metadata?.tmdbId
        val mediaType = metadata?.mediaType
        // The ids are written even when they are null, so a lookup that found nothing still clears
        // isResolvingIds and any earlier ids.
        while (true) {
            val previous = stateFlow.value
            val next = if (previous.tmdbId != tmdbId || previous.mediaType != mediaType || previous.isResolvingIds) {
                previous.copy(tmdbId = tmdbId, mediaType = mediaType, isResolvingIds = false)
            } else {
                previous
            }
            if (stateFlow.compareAndSet(previous, next)) break
        }
        // Details load only with a resolved id and only if detailsRequested is set.
        if (tmdbId != null && viewModel.detailsRequested) {
            viewModel.loadDetails()
        }
    }
}
