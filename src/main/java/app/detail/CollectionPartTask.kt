/*
 * Loads one part of a TMDB collection for the detail screen's collection row (kind 4): the part's
 * TMDB details in the asked language give its title and overview where they exist; the part's own
 * title, overview, images, release year and rating fill the rest. A part without a title gives
 * null (the loader drops it).
 */
package app.detail

import app.media.TmdbImageUrls
import com.alsario.tvv3.data.remote.api.TmdbCollectionPart
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectionPartTask(
    private val part: TmdbCollectionPart,
    private val metadataService: TmdbImageUrls,
    private val language: String,
    private val region: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> MetaPreview? {

    override suspend fun invoke(scope: CoroutineScope): MetaPreview? {
        val details = runCatching { metadataService.fetchDetails(part.id, ContentType.MOVIE, language)?.details }.getOrNull()
        val title = details?.title?.takeIf { it.isNotBlank() } ?: part.title?.takeIf { it.isNotBlank() } ?: return null
        return MetaPreview(
            id = "tmdb:${part.id}",
            type = ContentType.MOVIE,
            name = title,
            poster = TmdbImageUrls.imageUrl(part.posterPath, "w500"),
            background = TmdbImageUrls.imageUrl(part.backdropPath, "original"),
            description = details?.overview?.takeIf { it.isNotBlank() } ?: part.overview,
            releaseInfo = part.releaseDate?.take(4),
            imdbRating = part.voteAverage?.toFloat(),
        )
    }
}
