/*
 * Loads the titles TMDB recommends for one title (its "More like this" row): the recommendations of
 * the movie or TV id in the given language, as previews under "tmdb:<id>" ids. A non-numeric id
 * gives no titles.
 */
package app.tmdb

import app.media.TmdbImageUrls
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SimilarTitlesTask(
    @JvmField val service: TmdbMetadataService,
    @JvmField val language: String,
    @JvmField val tmdbId: String,
    @JvmField val type: ContentType,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<MetaPreview> {

    override suspend fun invoke(scope: CoroutineScope): List<MetaPreview> {
        val id = tmdbId.toIntOrNull() ?: return emptyList()
        val resolved = service.resolveLanguage(language)
        val isTv = type == ContentType.SERIES || type == ContentType.TV
        val response = if (isTv) {
            service.api.getTvRecommendations(id, "", resolved)
        } else {
            service.api.getMovieRecommendations(id, "", resolved)
        }
        return response.body()?.results.orEmpty().mapNotNull { result ->
            val name = result.title ?: result.name
            if (result.id <= 0 || name.isNullOrBlank()) {
                null
            } else {
                MetaPreview(
                    id = "tmdb:${result.id}",
                    type = if (isTv) ContentType.SERIES else ContentType.MOVIE,
                    name = name,
                    poster = TmdbImageUrls.imageUrl(result.posterPath, "w500"),
                    background = TmdbImageUrls.imageUrl(result.backdropPath, "w1280"),
                    description = result.overview,
                    releaseInfo = (result.releaseDate ?: result.firstAirDate)?.takeIf { it.isNotBlank() },
                    imdbRating = result.voteAverage?.toFloat()?.takeIf { it > 0f },
                )
            }
        }
    }
}
