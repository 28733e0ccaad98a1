/*
 * Builds one page of a catalog row and emits it to a flow collector as an ApiErrorBase event.
 * emitPage emits a placeholder event, then runPage picks a source and the resulting success or
 * error. With an Xtream session, runPage reads from the Xtream client. Otherwise it routes on the
 * category string's prefix or name to a AlsaRio API call or a curated repository row. The private
 * row helpers turn each Retrofit response into a CatalogSuccess or an ApiError, reusing the
 * constructor's category, tag, genre, skip and limit.
 */
package app.account

import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.alsario.AlsaRioContentDto
import com.alsario.tvv3.alsario.AlsaRioContentResponseDto
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import retrofit2.Response
import app.error.ApiError
import app.error.ApiErrorBase
import app.error.CatalogEventNone
import app.error.CatalogSuccess

/**
 * All paging inputs are fixed at construction, so each instance describes exactly one page
 * request.
 */
internal class CatalogPageLoader(
    private val repository: AlsaRioCatalogRepository,
    private val category: String,
    private val genre: String,
    private val tag: String,
    private val skip: Int,
    private val limit: Int,
    private val params: Map<String, String>,
) {
    /**
     * Emits two events unless cancelled: CatalogEventNone first, then one outcome; any exception
     * other than cancellation thrown inside runPage is caught and becomes an ApiError carrying its
     * message or a generic fallback text.
     */
    suspend fun emitPage(
        collector: FlowCollector<ApiErrorBase>,
    ) {
        collector.emit(CatalogEventNone)
        // Converts the offset to a 1-based page number with integer division: skip 40, limit 20
        // gives page 3, and skip 30, limit 20 gives page 2.
        val page = skip / (if (limit < 1) 1 else limit) + 1
        // A missing or whitespace-only search becomes an empty string, so the later isBlank checks
        // treat it as no search.
        val search = params["search"]?.trim().orEmpty()
        val outcome = runCatching { runPage(page, search) }
            .getOrElse {
                if (it is CancellationException) throw it
                ApiError(message = it.message ?: "AlsaRio catalog error")
            }
        collector.emit(outcome)
    }

    private suspend fun runPage(page: Int, search: String): ApiErrorBase {
        // A non-null session means Xtream credentials are available, and then the whole page is
        // served from the Xtream path and the AlsaRio branches below are never reached.
        val session = repository.refreshSession()

        // With Xtream credentials the page is read from the Xtream API instead of AlsaRio.
        if (session != null) {
            val type = ContentType.fromString(genre)
            // The category id comes from a "category-" prefix, matched case-insensitively, or else
            // from params["category_id"]; a blank result becomes null, meaning no category filter.
            val prefixed = if (category.startsWith("category-", ignoreCase = true)) category else null
            var categoryId = if (prefixed != null) prefixed.substring("category-".length) else params["category_id"]
            if (categoryId == null || categoryId.isBlank()) {
                categoryId = null
            }
            val result = if (search.isBlank()) {
                val xtream = repository.xtreamClient
                // The Xtream action depends only on the genre-derived type: TV and CHANNEL map to
                // live streams, SERIES to series, and every other type to VOD streams.
                val action = when (type) {
                    ContentType.TV, ContentType.CHANNEL -> "get_live_streams"
                    ContentType.SERIES -> "get_series"
                    else -> "get_vod_streams"
                }
                // Clamps the request so the offset is never negative and the page size is at least
                // 1; for example, limit 0 is sent as 1.
                val offset = if (skip < 0) 0 else skip
                val pageSize = if (limit < 1) 1 else limit
                val requestedCategory = if (categoryId == null || categoryId.isBlank()) null else categoryId
                // The Xtream page request runs on the IO dispatcher so blocking network work stays
                // off the caller's thread.
                withContext(Dispatchers.IO) {
                    xtream.requestPage(session, action, requestedCategory, type, offset, pageSize)
                }
            } else {
                // Search filters the full stream list locally and pages the matches.
                val matches = repository.xtreamClient.loadStreams(session, type)
                    .filter { it.name.contains(search, ignoreCase = true) }
                // Pages the matches locally. With 45 matches, skip 40 and limit 20, the page holds
                // 5 items, and hasMore is false because 45 is not greater than 60. This path
                // ignores the category id.
                XtreamPage(matches.drop(skip).take(limit), matches.size > skip + limit)
            }
            return CatalogSuccess(
                CatalogRowBuilder.buildRow(category, tag, type, result.items, result.hasMore, skip, limit),
            )
        }

        // Without a session, a search queries all categories at once; searchRow then narrows the
        // results by category and genre.
        if (search.isNotBlank()) {
            return searchRow(
                repository.getApi().searchContentAnyCategory(
                    query = search,
                    page = page,
                    pageSize = limit,
                ),
            )
        }

        // Branch order matters: the prefix forms are checked first, then exact curated names, then
        // the series check, then a movies fallback for everything except live TV. These prefix
        // checks are case-sensitive, unlike the Xtream one above.
        return when {
            // For example, "category-12" yields id 12; a non-numeric id returns an ApiError
            // without any network call.
            category.startsWith("category-") -> {
                val categoryId = category.removePrefix("category-")
                    .toLongOrNull()
                    ?: return ApiError(
                        message = "AlsaRio category failed: invalid category id '$category'",
                    )
                val api = repository.getApi()
                // A blank filter is sent as null rather than as an empty string.
                val filter = params["filter"]?.takeUnless { it.isBlank() }
                categoryRow(
                    api.getCategoryContentByFilter(
                        categoryId = categoryId,
                        page = page,
                        pageSize = limit,
                        filter = filter,
                    ),
                )
            }

            category.startsWith("type-") -> {
                // An empty type after the prefix returns an error from runPage directly, via the
                // non-local return inside ifBlank.
                val typeValue = category.removePrefix("type-")
                    .ifBlank {
                        return ApiError(
                            message = "AlsaRio type failed: empty type in '$category'",
                        )
                    }
                val api = repository.getApi()
                val filter = params["filter"]?.takeUnless { it.isBlank() }
                typeRow(
                    api.getContentByTypeFilter(
                        type = typeValue,
                        page = page,
                        pageSize = limit,
                        filter = filter,
                    ),
                )
            }

            category.startsWith("genre-") -> {
                val genreValue = category.removePrefix("genre-")
                    .ifBlank {
                        return ApiError(
                            message = "AlsaRio genre failed: empty genre in '$category'",
                        )
                    }
                val api = repository.getApi()
                // The genre constructor argument gives the content type for the request, while the
                // "genre-" suffix of category gives the genre value itself.
                val apiType = ContentType.fromString(genre).toApiString(genre)
                genreRow(
                    api.getContentByGenre(genreValue, apiType, page, limit),
                )
            }

            // Curated rows hand skip and limit straight to the repository together with a fixed
            // content type and genre set. getValue throws if CatalogRowBuilder has no "kids"
            // entry, and emitPage turns that into an ApiError.
            category == "kids" -> repository.loadCuratedRow(
                category,
                tag,
                ContentType.MOVIE,
                skip,
                limit,
                emptySet(),
                CatalogRowBuilder.curatedGenres().getValue("kids"),
            ) { repository.fetchKidsItems(it) }

            category == "anime" -> repository.loadCuratedRow(
                category,
                tag,
                ContentType.SERIES,
                skip,
                limit,
                emptySet(),
                CatalogRowBuilder.curatedGenres().getValue("anime"),
            ) { repository.fetchAnimeItems(it) }

            category == "drama" -> repository.loadCuratedRow(
                category,
                tag,
                ContentType.SERIES,
                skip,
                limit,
                emptySet(),
                CatalogRowBuilder.curatedGenres().getValue("drama"),
            ) { repository.fetchDramaItems(it) }

            category == "domestic_series" -> listRow(
                repository.fetchSeriesItemsBridge(page, limit, true),
                "AlsaRio domestic series failed: HTTP ",
                ContentType.SERIES,
            )

            // A "series" genre takes this branch even when the category is unrecognised, ahead of
            // the movies fallback.
            category == "series" || genre.equals("series", ignoreCase = true) -> listRow(
                repository.getSeries(page, limit, null),
                "AlsaRio series failed: HTTP ",
                ContentType.SERIES,
            )

            // Uses the same endpoint as the default movies branch, but recentRow sorts the results
            // and never reports more pages.
            category == "recently_added" -> recentRow(
                repository.getApi().getMoviesAnyDomestic(page = page, pageSize = limit),
            )

            category == "domestic_movies" -> listRow(
                repository.getApi().getMovies(page, limit, true),
                "AlsaRio domestic movies failed: HTTP ",
                ContentType.MOVIE,
            )

            // Any category not matched above falls back to movies, unless it is "live-tv" or the
            // genre is tv or channel, which fall through to the live TV channel list.
            category != "live-tv" &&
                !genre.equals("tv", ignoreCase = true) &&
                !genre.equals("channel", ignoreCase = true) -> listRow(
                repository.getApi().getMoviesAnyDomestic(page = page, pageSize = limit),
                "AlsaRio movies failed: HTTP ",
                ContentType.MOVIE,
            )

            else -> listRow(
                repository.getApi().getTvChannelsUnfiltered(page = page, pageSize = limit),
                "AlsaRio live TV failed: HTTP ",
                ContentType.TV,
            )
        }
    }

    /**
     * Turns a failed HTTP status into an ApiError with the status code. A null body yields an
     * empty row. hasMore is true only when the body explicitly says so.
     */
    private fun searchRow(
        response: Response<AlsaRioContentResponseDto>,
    ): ApiErrorBase {
        if (!response.isSuccessful) {
            return ApiError(
                code = response.code(),
                message = "AlsaRio search failed: HTTP ${response.code()}",
            )
        }
        // Search results are filtered here because the search request itself was not restricted to
        // this row's category.
        val items = CatalogRowBuilder.filterSearchResults(category, genre, response.body()?.items.orEmpty())
        val type = ContentType.fromString(genre)
        val hasMore = response.body()?.hasMore == true
        return CatalogSuccess(
            AlsaRioMapper.toCatalogRow(category, tag, type, items, hasMore, skip, limit),
        )
    }

    /**
     * Category, type and genre responses are all handled the same way: the error message names the
     * route, and a null body gives an empty row without more pages.
     */
    private fun categoryRow(
        response: Response<AlsaRioContentResponseDto>,
    ): ApiErrorBase {
        if (!response.isSuccessful) {
            return ApiError(
                code = response.code(),
                message = "AlsaRio category failed: HTTP ${response.code()}",
            )
        }
        val body = response.body()
        val type = ContentType.fromString(genre)
        val items = body?.items.orEmpty()
        val hasMore = body?.hasMore == true
        return CatalogSuccess(
            AlsaRioMapper.toCatalogRow(category, tag, type, items, hasMore, skip, limit),
        )
    }

    private fun typeRow(
        response: Response<AlsaRioContentResponseDto>,
    ): ApiErrorBase {
        if (!response.isSuccessful) {
            return ApiError(
                code = response.code(),
                message = "AlsaRio type failed: HTTP ${response.code()}",
            )
        }
        val body = response.body()
        val type = ContentType.fromString(genre)
        val items = body?.items.orEmpty()
        val hasMore = body?.hasMore == true
        return CatalogSuccess(
            AlsaRioMapper.toCatalogRow(category, tag, type, items, hasMore, skip, limit),
        )
    }

    private fun genreRow(
        response: Response<AlsaRioContentResponseDto>,
    ): ApiErrorBase {
        if (!response.isSuccessful) {
            return ApiError(
                code = response.code(),
                message = "AlsaRio genre failed: HTTP ${response.code()}",
            )
        }
        val body = response.body()
        val type = ContentType.fromString(genre)
        val items = body?.items.orEmpty()
        val hasMore = body?.hasMore == true
        return CatalogSuccess(
            AlsaRioMapper.toCatalogRow(category, tag, type, items, hasMore, skip, limit),
        )
    }

    /**
     * List endpoints report no hasMore flag, so a full page is taken to mean more may follow: with
     * limit 20, 20 items gives true and 19 gives false. The failure prefix is completed with the
     * HTTP code.
     */
    private fun listRow(
        response: Response<List<AlsaRioContentDto>>,
        failure: String,
        type: ContentType,
    ): ApiErrorBase {
        if (!response.isSuccessful) {
            return ApiError(
                code = response.code(),
                message = "$failure${response.code()}",
            )
        }
        val items = response.body().orEmpty()
        return CatalogSuccess(
            AlsaRioMapper.toCatalogRow(category, tag, type, items, items.size >= limit, skip, limit),
        )
    }

    private fun recentRow(
        response: Response<List<AlsaRioContentDto>>,
    ): ApiErrorBase {
        if (!response.isSuccessful) {
            return ApiError(
                code = response.code(),
                message = "AlsaRio recently added failed: HTTP ${response.code()}",
            )
        }
        // Sorts only the fetched page, newest first by the added field. hasMore is always false,
        // so no further page is signalled for this row.
        val sorted = response.body().orEmpty().sortedByDescending { it.added }
        return CatalogSuccess(
            AlsaRioMapper.toCatalogRow(category, tag, ContentType.MOVIE, sorted, false, skip, limit),
        )
    }
}
