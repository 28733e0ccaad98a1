/*
 * Looks up the metadata for one episode by loading only its season on the IO dispatcher, then
 * picking the episode out of the result.
 */
package app.home

import app.media.EpisodeLoadBlock
import app.media.EpisodeMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetaLookupCoroutine(
    private val viewModel: HomeViewModel,
    private val contentType: String,
    private val seasonNumber: Int,
    private val contentId: String,
    private val episodeNumber: Int
) : suspend (CoroutineScope) -> EpisodeMeta? {
    override suspend fun invoke(scope: CoroutineScope): EpisodeMeta? {
        // Any exception thrown during the load becomes null, so callers never see a failure.
        return runCatching {
            val episodes: Map<Pair<Int, Int>, EpisodeMeta> = withContext(
                Dispatchers.IO,
                EpisodeLoadBlock(viewModel.metaRepository, contentId, contentType, listOf(seasonNumber))
            )
            // Returns null when the season has no such episode.
            episodes[Pair(seasonNumber, episodeNumber)]
        }.getOrNull()
    }
}
