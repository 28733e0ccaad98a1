/*
 * The items of TmdbImageUrls.fetchRecommendations (app/sync/MetadataContinuation.kt): one preview
 * per recommended title, looked up together, in the given order. Each title's poster is the one
 * TMDB has in the user's language (then the other languages asked for) when its image lookup
 * answers, else the title's own poster.
 */
package app.catalog

import app.media.TmdbImageUrls
import com.alsario.tvv3.data.remote.api.TmdbRecommendationResult
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class RecommendationItemsLoader(
    private val results: List<TmdbRecommendationResult>,
    private val mediaType: String,
    private val service: TmdbImageUrls,
    private val imageLanguages: String,
    private val language: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<MetaPreview> {
    override suspend fun invoke(scope: CoroutineScope): List<MetaPreview> =
        results.filter { !(it.title ?: it.name).isNullOrBlank() }.map { result ->
            scope.async {
                val images = runCatching {
                    if (mediaType == "tv") service.api.getTvImages(result.id, "", imageLanguages)
                    else service.api.getMovieImages(result.id, "", imageLanguages)
                }.getOrNull()?.body()
                val poster = images?.posters.orEmpty()
                    .sortedByDescending { it.iso6391 == language.substringBefore("-") }.firstOrNull()?.filePath
                MetaPreview(
                    id = "tmdb:${result.id}",
                    type = if (mediaType == "tv") ContentType.SERIES else ContentType.MOVIE,
                    name = result.title ?: result.name!!,
                    poster = TmdbImageUrls.imageUrl(poster ?: result.posterPath, "w500"),
                    background = TmdbImageUrls.imageUrl(result.backdropPath, "w1280"),
                    description = result.overview,
                    releaseInfo = (result.releaseDate ?: result.firstAirDate)?.takeIf { it.isNotBlank() },
                    imdbRating = result.voteAverage?.toFloat()?.takeIf { it > 0f },
                )
            }
        }.awaitAll()
}
