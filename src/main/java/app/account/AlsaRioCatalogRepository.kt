/*
 * Loads catalog rows, genre lists, category ids and filter options from the AlsaRio API and maps
 * them into the app's catalog types. Category lists are cached in memory per profile for 60 seconds
 * behind a mutex, and fetchCatalogRow uses them to pick a matching category. When nothing matches,
 * a row comes from AlsaRioCatalogs.fetchCatalogPage instead, keyed by user and profile. getCatalog
 * checks the session status first, then delegates to fetchCatalogRow and emits one result.
 */
package app.account

import app.catalog.CatalogRepository
import app.content.ItemContent
import app.error.ApiError
import app.error.CatalogSuccess
import app.profile.ProfileManager
import com.alsario.tvv3.domain.model.CatalogFilterOption
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class AlsaRioCatalogRepository(
    private val api: ApiService,
    private val sessionRefreshService: AccountRepository,
    private val xuiCatalogService: XtreamClient,
    private val profileManager: ProfileManager
) : CatalogRepository {

    // In-memory categories cache: (profile id, fetch time, categories)
    private var cache: Triple<Int, Long, List<AlsaRioCategoryDto>>? = null
    /**
     * Serializes loadCategories so concurrent callers wait for one fetch and then share its cached
     * result instead of each calling the API.
     */
    private val mutex = Mutex()

    /**
     * Fetch categories with in-memory 60s TTL.
     */
    private suspend fun loadCategories(): List<AlsaRioCategoryDto>? = mutex.withLock {
        val themeId = profileManager.activeProfileId.value
        val now = System.currentTimeMillis()
        val existing = cache
        // A cache entry is reused only for the same profile and while younger than 60000 ms. For
        // example, an entry fetched at 1000 is still served at 50000 (age 49000), but a profile
        // change forces a refetch at once.
        val valid = existing?.takeIf { it.first == themeId && now - it.second < 60000 }

        if (valid != null) return@withLock valid.third

        val resp = api.getContentCategories()
        // A failed fetch returns null and leaves the old entry in place, so the next call tries
        // the API again.
        if (!resp.isSuccessful) return@withLock null

        // A successful response with no body is cached as an empty list and reused for the full 60
        // seconds.
        val categories = resp.body() ?: emptyList()
        cache = Triple(themeId, now, categories)
        return@withLock categories
    }

    /**
     * Fetch a single catalog page.
     */
    suspend fun fetchCatalogRow(
        catalogId: String,
        title: String,
        contentType: ContentType,
        offset: Int,
        limit: Int,
        categoryIds: Set<Long>,
        filters: List<String>,
        itemContent: ItemContent
    ): CatalogResponse {
        // The page number is 1-based and uses integer division, so offset 40 with limit 20 gives
        // page 3 and offset 30 gives page 2. A limit of zero throws here.
        val page = offset / limit + 1
        val allCategories = loadCategories()
        // The first category wins if its id was requested or it matches the filters. A null list,
        // meaning the category fetch failed, also goes to the fallback below.
        val matched = allCategories?.firstOrNull { categoryIds.contains(it.id) || AlsaRioCatalogs.matchesCategory(it, filters) }

        if (matched == null) {
            // No AlsaRio category matches: fall back to the per-user catalog page
            val userId = sessionRefreshService.loadToken() ?: "anon"
            val themeId = profileManager.activeProfileId.value
            // Without a token, the key becomes "anon" plus the profile id, for example "anon:3".
            val offsetKey = "$userId:$themeId"
            return AlsaRioCatalogs.fetchCatalogPage(offsetKey, catalogId, title, contentType, offset, limit, filters, itemContent)
        }

        val resp = api.getCategoryContent(matched.id, page, limit)

        if (!resp.isSuccessful) {
            // Any non-2xx status becomes an ApiError carrying that HTTP code.
            return ApiError(resp.raw().code, "AlsaRio $catalogId failed: HTTP ${resp.raw().code}")
        }

        // A null body still yields a row: it is empty and hasMorePages is false.
        val data = resp.body()
        return CatalogSuccess(
            AlsaRioMapper.createCatalogRow(
                id = catalogId,
                title = if (matched.id in categoryIds) matched.name else title,
                contentType = contentType,
                items = data?.content ?: emptyList(),
                hasMorePages = data?.hasMore == true,
                offset = offset,
                limit = limit
            )
        )
    }

    /**
     * The flow is cold, so every collection checks the session and fetches again. A category's
     * catalog ("category-<id>") passes its id; other catalogs are matched through their filters.
     */
    override fun getCatalog(
        addonBaseUrl: String,
        addonId: String,
        addonName: String,
        catalogId: String,
        catalogName: String,
        type: String,
        offset: Int,
        limit: Int,
        extra: Map<String, String>?
    ): Flow<CatalogResponse> = flow {
        refreshSession()
        val filters = AlsaRioCatalogs.groups[catalogId].orEmpty()
        emit(
            fetchCatalogRow(
                catalogId,
                catalogName,
                ContentType.fromString(type),
                offset,
                limit,
                setOfNotNull(catalogId.removePrefix("category-").toLongOrNull()),
                filters,
                ItemContent(this@AlsaRioCatalogRepository, api, catalogId, ContentType.fromString(type), extra.orEmpty())
            )
        )
    }

    /**
     * Returns distinct, trimmed, non-blank genre titles in case-sensitive sorted order. Any
     * exception or failed response gives an empty list. For example, [" Drama", "Action", "Drama",
     * ""] gives ["Action", "Drama"].
     */
    suspend fun fetchCatalogFlow(type: String): List<String> {
        val response = runCatching {
            val mediaType = ContentType.fromString(type).toApiString(type)
            api.getGenres(mediaType)
        }.getOrNull()
        val genres = response?.takeIf { it.isSuccessful }?.body().orEmpty()

        return genres.asSequence()
            .map { genre -> genre.trim() }
            .filter { it.isNotBlank() }
            .distinct()
            .sorted()
            .toList()
    }

    internal suspend fun fetchSeriesItems(page: Int, pageSize: Int, byProvider: Boolean?): Response<List<AlsaRioContentItemDto>> {
        val response = api.getSeries(page, pageSize, byProvider)

        if (!response.isSuccessful) {
            // The original status code is kept. If there is no error body, an empty text/plain
            // body is used instead.
            val errorBody = response.errorBody() ?: "".toResponseBody("text/plain".toMediaType())
            return Response.error(response.raw().code, errorBody)
        }

        // Each series is flattened into a content item. Nested content fields are preferred, the
        // outer series fields are the fallback, and blank URLs are treated as missing.
        val items = response.body().orEmpty().map { series ->
            AlsaRioContentItemDto(
                id = series.content?.id ?: series.id,
                categoryId = series.content?.categoryId,
                title = series.content?.title ?: "Series ${series.id}",
                description = series.content?.description,
                posterUrl = AlsaRioMapper.trimToNull(series.content?.posterUrl) ?: AlsaRioMapper.trimToNull(series.content?.imageUrl),
                imageUrl = AlsaRioMapper.trimToNull(series.content?.imageUrl) ?: AlsaRioMapper.trimToNull(series.content?.posterUrl),
                backdropUrl = AlsaRioMapper.trimToNull(series.backdropUrl) ?: AlsaRioMapper.trimToNull(series.content?.backdropUrl) ?: AlsaRioMapper.trimToNull(series.content?.imageUrl) ?: AlsaRioMapper.trimToNull(series.content?.posterUrl),
                logoUrl = null,
                tmdbId = series.content?.tmdbId,
                year = series.content?.year,
                rating = series.content?.rating,
                genres = series.content?.genres,
                contentType = series.content?.contentType ?: "series",
                streamUrl = null,
                isLive = false,
                premiumLocked = series.premiumLocked || series.content?.premiumLocked == true,
                isFree = series.isFree && series.content?.isFree != false
            )
        }
        return Response.success(items)
    }

    private suspend fun refreshSession() = sessionRefreshService.checkSessionStatus()

    /**
     * Returns null if the key has no registered filters or the fetch fails. This path calls the
     * API directly and does not use the TTL cache.
     */
    suspend fun findCategoryId(key: String): Long? {
        val filters = AlsaRioCatalogs.groups[key] ?: return null
        val categories = runCatching { api.getContentCategories() }
            .getOrNull()
            ?.takeIf { it.isSuccessful }
            ?.body()
            .orEmpty()
        return categories.firstOrNull { AlsaRioCatalogs.matchesCategory(it, filters) }?.id
    }

    suspend fun fetchFiltersByKey(key: String): List<CatalogFilterOption> {
        val response = runCatching { api.getTypeFilters(key) }.getOrNull()
        val filters = response?.takeIf { it.isSuccessful }?.body() ?: return emptyList()
        // Collections come before genres. Options with a blank key or name are dropped, and count
        // is converted with toInt.
        return (filters.collections.orEmpty() + filters.genres.orEmpty())
            .filter { !it.key.isNullOrBlank() && !it.name.isNullOrBlank() }
            .map { option ->
                CatalogFilterOption(
                    key = option.key.orEmpty(),
                    name = option.name.orEmpty(),
                    count = option.count.toInt()
                )
            }
    }

    /**
     * Mirrors fetchFiltersByKey but looks the filters up by category id. Any failure gives an
     * empty list.
     */
    suspend fun fetchFiltersById(categoryId: Long): List<CatalogFilterOption> {
        val response = runCatching { api.getCategoryFilters(categoryId) }.getOrNull()
        val filters = response?.takeIf { it.isSuccessful }?.body() ?: return emptyList()
        return (filters.collections.orEmpty() + filters.genres.orEmpty())
            .filter { !it.key.isNullOrBlank() && !it.name.isNullOrBlank() }
            .map { option ->
                CatalogFilterOption(
                    key = option.key.orEmpty(),
                    name = option.name.orEmpty(),
                    count = option.count.toInt()
                )
            }
    }
}
