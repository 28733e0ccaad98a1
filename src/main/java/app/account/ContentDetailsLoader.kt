/*
 * Loads the details for one content item and reports them through the emit callback:
 * CatalogEventNone first, then either CatalogSuccess or ApiError. When credentials are stored, the
 * catalog service is tried first. Otherwise, or when it finds nothing, the REST API is used: the
 * series endpoint for "series" or "tv", and the generic details endpoint for anything else.
 */
package app.account

import app.error.ApiError
import app.error.CatalogEventNone
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.ContentType
import kotlin.coroutines.cancellation.CancellationException
import mapping.mapValueToMetaWithEpisodes

class ContentDetailsLoader(
    private val repository: MetaCastRepository,
    private val mediaType: String,
    private val contentId: String,
) {
    suspend fun load(emit: suspend (Any) -> Unit) {
        emit(CatalogEventNone)
        // Any exception other than cancellation thrown while loading becomes an ApiError with a
        // null code, so emit is called a second time unless the load is cancelled.
        val event = runCatching { loadOutcome() }.getOrElse { failure ->
            if (failure is CancellationException) throw failure
            ApiError(null, failure.message ?: "AlsaRio details error")
        }
        emit(event)
    }

    private suspend fun loadOutcome(): Any {
        // Prefer the catalog service when credentials are available
        repository.sessionRefreshService.loadCredentials()?.let { auth ->
            val type = ContentType.fromString(mediaType)

            // TV and CHANNEL map to live streams, and SERIES maps to series; every other type,
            // including ones fromString does not recognise, maps to VOD streams.
            val liveAction = when (type) {
                ContentType.TV, ContentType.CHANNEL -> "get_live_streams"
                ContentType.SERIES -> "get_series"
                else -> "get_vod_streams"
            }

            val directMatch = repository.xuiCatalogService.fetchValue(auth, liveAction, type, contentId)

            // A null match falls through to the REST path below with the same mediaType and
            // contentId.
            if (directMatch != null) {
                if (type == ContentType.SERIES) {
                    // Only series fetch episodes; other types are mapped with an empty episode
                    // list.
                    val episodes = repository.xuiCatalogService.fetchSeriesEpisodes(auth, contentId)
                    val meta = mapValueToMetaWithEpisodes(directMatch, episodes)
                    return CatalogSuccess(meta)
                } else {
                    return CatalogSuccess(mapValueToMetaWithEpisodes(directMatch, emptyList()))
                }
            }
        }

        // The match ignores case, so "TV" also takes the series endpoint, even though
        // ContentType.TV used the live-streams action above.
        return if (
            mediaType.equals("series", ignoreCase = true) ||
            mediaType.equals("tv", ignoreCase = true)
        ) {
            val response = repository.alsaRioApi.getSeriesByContent(contentId)
            if (response.isSuccessful) {
                val body = response.body()
                    ?: return ApiError(null, "AlsaRio series details empty")
                val meta = AlsaRioMapper.seriesSummaryToMeta(body)
                // The mapped meta passes through the repository's enrichMetaWithCast before it is
                // wrapped.
                CatalogSuccess(repository.enrichMetaWithCast(contentId, meta))
            } else {
                // Fallback to generic details
                val fallback = repository.alsaRioApi.getContentDetails(contentId)
                if (fallback.isSuccessful) {
                    val body = fallback.body()
                        ?: return ApiError(null, "AlsaRio details empty")
                    CatalogSuccess(repository.enrichMetaWithCast(contentId, AlsaRioMapper.toMeta(body)))
                } else {
                    // The error carries the series response's status code, not the fallback's.
                    ApiError(response.code(), "AlsaRio series details failed: HTTP ${response.code()}")
                }
            }
        } else {
            val response = repository.alsaRioApi.getContentDetails(contentId)
            if (!response.isSuccessful) {
                // Any non-success status returns its HTTP code; a success with a null body instead
                // yields an error with a null code.
                return ApiError(response.code(), "AlsaRio details failed: HTTP ${response.code()}")
            }
            val body = response.body()
                ?: return ApiError(null, "AlsaRio details empty")
            CatalogSuccess(repository.enrichMetaWithCast(contentId, AlsaRioMapper.toMeta(body)))
        }
    }
}
