/*
 * The v3 program's TMDB metadata service (also named TmdbMetadataService): details, credits,
 * images and age rating of a title in one bundle, cached per title, type and language; TMDB image
 * URLs; and the caches its helpers share (recommendations, people, collections). The language a
 * caller asks for is normalised first ("pt_br" → "pt-BR", blank → "en-US").
 */
package app.media

import android.util.LruCache
import com.alsario.tvv3.data.remote.api.TmdbApi
import com.alsario.tvv3.domain.model.ContentType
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

    companion object {
        /** Full URL of a TMDB image path at the given size ("w500", "original"); null without a path. */
        fun imageUrl(path: String?, size: String): String? =
            path?.takeIf { it.isNotBlank() }?.let { "https://image.tmdb.org/t/p/$size$it" }
    }
}
