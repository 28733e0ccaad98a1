/*
 * The v3 program's TMDB metadata service (also named TmdbMetadataService): details, credits,
 * images and age rating of a title in one bundle, cached per title, type and language; TMDB image
 * URLs; a person's credits as previews (all of them newest first, or the best-known ones); and the
 * caches its helpers share (recommendations, people, collections). The language a caller asks for
 * is normalised first ("pt_br" → "pt-BR", blank → "en-US").
 */
package app.media

import android.util.LruCache
import com.alsario.tvv3.data.remote.api.TmdbApi
import com.alsario.tvv3.data.remote.api.TmdbPersonCreditCast
import com.alsario.tvv3.data.remote.api.TmdbPersonCreditCrew
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.coroutineScope
import java.util.Locale

class TmdbImageUrls(
    val api: TmdbApi,
) {
    /** The same API under the name the detail fetchers use. */
    val tmdbApi: TmdbApi get() = api

    /** Collections and other per-language lookups of the detail screen. */
    val cache = LruCache<String, Any>(200)

    val detailsCache = LruCache<String, Any>(200)

    val recommendationCache = LruCache<String, Any>(64)

    val personCache = LruCache<String, Any>(64)

    fun resolveLanguage(preferredLanguage: String): String {
        val parts = preferredLanguage.trim().replace('_', '-').split('-').filter { it.isNotBlank() }
        if (parts.isEmpty()) return "en-US"
        val language = parts[0].lowercase(Locale.ROOT)
        return if (parts.size > 1) language + "-" + parts[1].uppercase(Locale.ROOT) else language
    }

    fun normalizeLanguage(input: String): String = resolveLanguage(input)

    /** TMDB's media type for a content type: "tv" for series and TV, "movie" for the rest. */
    fun normalizeMediaType(type: String): String =
        when (ContentType.fromString(type)) {
            ContentType.SERIES, ContentType.TV -> "tv"
            else -> "movie"
        }

    /**
     * Details, credits, images and rating of one title, fetched together and cached. Images are
     * asked for in the title's language, English and untagged ones.
     */
    suspend fun fetchDetails(tmdbId: Int, type: ContentType, language: String): TmdbDetailsBundle? {
        val resolved = resolveLanguage(language)
        val mediaType = normalizeMediaType(type.toApiString())
        val key = "$tmdbId:$mediaType:$resolved"
        (detailsCache.get(key) as TmdbDetailsBundle?)?.let { return it }
        val imageLanguage = resolved.substringBefore("-") + ",en,null"
        val bundle = coroutineScope {
            val parent = this
            val scope = object : app.coroutines.CoroutineScope {
                override val coroutineContext get() = parent.coroutineContext
            }
            MediaDetailsBundleLoader(scope, this@TmdbImageUrls, tmdbId, mediaType, resolved, imageLanguage).load()
        }
        if (bundle.details == null) return null
        detailsCache.put(key, bundle)
        return bundle
    }

    /** The artwork lookup of catalog previews: the same bundle as [fetchDetails]. */
    suspend fun fetchArtwork(tmdbId: Int, type: ContentType, language: String): TmdbDetailsBundle? =
        fetchDetails(tmdbId, type, language)

    /** The detail screen's lookup: the same bundle as [fetchDetails]. */
    suspend fun fetchMeta(tmdbId: Int, type: ContentType, language: String): TmdbDetailsBundle? =
        fetchDetails(tmdbId, type, language)

    /** Every acting credit as a preview, newest first, one per title. */
    fun toCastCredits(cast: List<TmdbPersonCreditCast>): List<MetaPreview> =
        cast.mapNotNull { creditPreview(it.id, it.title ?: it.name, it.mediaType, it.posterPath, it.backdropPath, it.releaseDate ?: it.firstAirDate, it.voteAverage) }
            .distinctBy { it.id }
            .sortedByDescending { it.releaseInfo.orEmpty() }

    /** Every directing credit as a preview, newest first, one per title. */
    fun toCrewCredits(crew: List<TmdbPersonCreditCrew>): List<MetaPreview> =
        crew.filter { it.department.equals("Directing", ignoreCase = true) || it.job.equals("Director", ignoreCase = true) }
            .mapNotNull { creditPreview(it.id, it.title ?: it.name, it.mediaType, it.posterPath, it.backdropPath, it.releaseDate ?: it.firstAirDate, it.voteAverage) }
            .distinctBy { it.id }
            .sortedByDescending { it.releaseInfo.orEmpty() }

    /** The acting credits the person is best known for: the 20 with the most votes. */
    fun toKnownForCast(cast: List<TmdbPersonCreditCast>): List<MetaPreview> {
        val votes = cast.associate { "tmdb:${it.id}" to (it.voteCount ?: 0) }
        return toCastCredits(cast).sortedByDescending { votes[it.id] ?: 0 }.take(20)
    }

    /** The directing credits the person is best known for: the 20 with the most votes. */
    fun toKnownForCrew(crew: List<TmdbPersonCreditCrew>): List<MetaPreview> {
        val votes = crew.associate { "tmdb:${it.id}" to (it.voteCount ?: 0) }
        return toCrewCredits(crew).sortedByDescending { votes[it.id] ?: 0 }.take(20)
    }

    private fun creditPreview(
        id: Int,
        title: String?,
        mediaType: String?,
        posterPath: String?,
        backdropPath: String?,
        date: String?,
        voteAverage: Double?,
    ): MetaPreview? {
        if (id <= 0 || title.isNullOrBlank()) return null
        val type = if (mediaType == "tv") ContentType.SERIES else ContentType.MOVIE
        return MetaPreview(
            id = "tmdb:$id",
            type = type,
            name = title,
            poster = imageUrl(posterPath, "w500"),
            background = imageUrl(backdropPath, "w1280"),
            releaseInfo = date?.takeIf { it.isNotBlank() },
            imdbRating = voteAverage?.toFloat()?.takeIf { it > 0f },
        )
    }

    companion object {
        /** Full URL of a TMDB image path at the given size ("w500", "original"); null without a path. */
        fun imageUrl(path: String?, size: String): String? =
            path?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/$size$it" }
    }
}
