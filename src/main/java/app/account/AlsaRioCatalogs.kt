/*
 * Turns AlsaRio content into virtual catalog rows by filtering raw items on category id, catalog
 * key or keyword match. fetchCatalogPage reads remote pages under a per-catalog mutex and collects
 * matching items in a CatalogSyncState kept under a key built from prefix, source and keywords. It
 * then cuts the requested virtual page from those matches. Both maps are shared by all callers, so
 * a later call for the same catalog continues from the saved remote page instead of starting over.
 */
package app.account

import app.error.ApiError
import app.error.ApiErrorBase
import app.error.CatalogSuccess
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.PosterShape
import com.alsario.tvv3.alsario.AlsaRioCategoryDto
import com.alsario.tvv3.alsario.AlsaRioContentItemDto
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object AlsaRioCatalogs {

    // Keywords for each category group (lowercased for matching)
    val groups: Map<String, List<String>> = mapOf(
        "kids"   to listOf("kids", "children"),
        "anime"  to listOf("anime"),
        "drama"  to listOf("drama")
    )

    // ── Per-catalog paging state ───────────────────────────────────────────────
    // Key: "<keyPrefix>|<sourceId>|<keywords>" → one lock per catalog
    private val mutexes = ConcurrentHashMap<String, Mutex>()

    // Same key → matched items fetched so far, next page and whether more data exists
    private val pageStates = ConcurrentHashMap<String, CatalogSyncState>()

    // Maximum AlsaRio pages to fetch per refill call (avoids infinite scroll loops)
    private const val MAX_PAGES_PER_REFILL = 20

    /**
     * Maps already-filtered items into MetaPreview entries and wraps them in a CatalogRow tagged
     * as a virtual AlsaRio row.
     */
    fun toCatalogRow(
        sourceId: String,
        label: String,
        contentType: ContentType,
        items: List<CatalogItem>,
        hasMore: Boolean,
        offset: Int,
        pageSize: Int,
    ): CatalogRow {
        val metas = items.map { item ->
            val imdb     = item.id
            val type     = item.type
            val typeStr  = type.toApiString()
            val name     = item.name
            val poster   = item.poster?.takeIf { it.isNotBlank() }
            // TV and channel items get landscape artwork and every other type gets the portrait
            // poster shape.
            val shape    = if (type == ContentType.TV || type == ContentType.CHANNEL) {
                PosterShape.LANDSCAPE
            } else {
                PosterShape.POSTER
            }
            // A blank or missing background falls back to the poster, so a row with only a poster
            // still shows a backdrop.
            val bg       = item.background?.takeIf { it.isNotBlank() } ?: poster
            val desc     = item.description
            val year     = item.releaseInfo
            // A rating of zero or less becomes null instead of showing as 0.
            val rating   = item.rating?.takeIf { it > 0f }
            val genre    = item.genres
            MetaPreview(
                id = imdb, type = type, apiType = typeStr, name = name,
                poster = poster, posterShape = shape,
                background = bg, logo = null,
                description = desc, releaseInfo = year, imdbRating = rating,
                genres = genre,
            )
        }
        // Integer division gives the page number, so offset 45 with pageSize 20 yields 2; a
        // pageSize of 0 throws ArithmeticException.
        val pageIndex = offset / pageSize
        return CatalogRow(
            addonId       = "alsario",
            addonName     = "SelveMex",
            addonBaseUrl  = "alsario://api",
            catalogId     = sourceId,
            catalogName   = label,
            type          = contentType,
            apiType       = contentType.toApiString(),
            items         = metas,
            fromAddon     = false,
            hasMore       = hasMore,
            currentPage   = pageIndex,
            isVirtualAlsaRio = true,
            pageSize      = pageSize,
        )
    }

    /**
     * Filter a AlsaRio contents list down to the items that belong to the given virtual catalog.
     */
    fun filterByCatalog(sourceId: String, contentType: String, items: List<AlsaRioContentItemDto>): List<AlsaRioContentItemDto> {
        val type = contentType.trim().lowercase(java.util.Locale.ROOT)
        return when {
            // The category prefix is checked first, so "category-119" filters on id 119 whatever
            // contentType says.
            sourceId.startsWith("category-") -> {
                // A suffix that is not a number returns the whole list unfiltered rather than an
                // empty one.
                val catId = sourceId.removePrefix("category-").toLongOrNull() ?: return items
                items.filter {
                    it.categoryId == catId ||
                    it.category?.id == catId
                }
            }
            // Named keyword catalogs are matched before the contentType checks, so their type
            // argument has no effect.
            sourceId.equals("kids", ignoreCase = true) -> items.filter { matchesKeywords(it, listOf("kids", "children")) }
            sourceId.equals("anime", ignoreCase = true) -> items.filter { matchesKeywords(it, listOf("anime")) }
            sourceId.equals("drama", ignoreCase = true) -> items.filter { matchesKeywords(it, listOf("drama")) }
            // Items with no contentType count as movies here and in the final fallback.
            sourceId.equals("domestic_movies", ignoreCase = true) ->
                items.filter { (it.contentType ?: "").equals("movie", true) || it.contentType.isNullOrBlank() }
            sourceId.equals("domestic_series", ignoreCase = true) ->
                items.filter { (it.contentType ?: "").equals("series", true) }
            // Checks on the catalog key come before checks on the type, so any key not listed
            // above with type "series" lands here.
            sourceId.equals("series", ignoreCase = true) || type == "series" ->
                items.filter { (it.contentType ?: "").equals("series", true) }
            sourceId.equals("live-tv", ignoreCase = true) || type == "tv" || type == "channel" ->
                items.filter { (it.contentType ?: "").equals("tv", true) || it.isLive == true }
            else -> items.filter { (it.contentType ?: "").equals("movie", true) || it.contentType.isNullOrBlank() }
        }
    }

    /**
     * Fetch one virtual catalog page, refilling from AlsaRio as needed.
     *
     * AlsaRio pages of [pageSize] items are fetched until [offset] + [pageSize]
     * matched items are collected, AlsaRio returns a short page, or
     * [MAX_PAGES_PER_REFILL] pages were fetched in this call.
     *
     * Results are stored in [pageStates] for five minutes so subsequent calls
     * only fetch new AlsaRio pages when necessary.
     *
     * @param keyPrefix  Leading part of the cache and lock key.
     * @param sourceId   Virtual catalog key (e.g. "domestic_series", "category-119").
     * @param label      Display title of the row.
     * @param contentType Display type of the row ("movie", "series", etc.).
     * @param offset     Virtual offset into the matched set (0-based).
     * @param pageSize   Virtual page size; also used as the AlsaRio page limit.
     * @param keywords   Keywords an item must contain to be matched.
     * @param fetchPage  Lambda: `(alsario_page, alsario_limit) → Response<List<AlsaRioContentItemDto>>`.
     */
    suspend fun fetchCatalogPage(
        keyPrefix: String,
        sourceId: String,
        label: String,
        contentType: ContentType,
        offset: Int,
        pageSize: Int,
        keywords: List<String>,
        fetchPage: suspend (page: Int, limit: Int) -> Response<List<AlsaRioContentItemDto>>,
    ): ApiErrorBase {
        // This is the number of matched items that must exist for the requested page to be full,
        // e.g. offset 40 and pageSize 20 need 60.
        val needed = offset + pageSize
        val syncKey = buildString {
            append(keyPrefix)
            append('|')
            append(sourceId)
            append('|')
            // Joining the keywords makes different keyword lists for the same source keep separate
            // state and locks.
            append(keywords.joinToString(","))
        }
        // computeIfAbsent makes concurrent first callers get the same Mutex. Calls for one catalog
        // run one at a time while different catalogs proceed in parallel.
        val mutex = mutexes.computeIfAbsent(syncKey) { Mutex() }

        return mutex.withLock {
            val currentTimeMs = System.currentTimeMillis()
            val currentState = pageStates[syncKey]
            
            // Invalidate cache if it's older than 5 minutes (300,000 ms)
            val isExpired = currentState != null && (currentTimeMs - currentState.createdAt >= 300_000L)
            // A missing or expired state is replaced by a fresh one, which drops all collected
            // matches and restarts remote paging.
            val state = if (currentState == null || isExpired) {
                val fresh = CatalogSyncState()
                pageStates[syncKey] = fresh
                fresh
            } else {
                currentState
            }

            // Fetch AlsaRio pages until we have enough matched items or give up
            var pagesThisCall = 0
            // The page cap lets a sparse keyword return a short slice with hasMore still true. The
            // next call resumes from state.page.
            while (state.active && state.matched.size < needed && pagesThisCall < MAX_PAGES_PER_REFILL) {
                val result = fetchPage(state.page, pageSize)
                // On HTTP failure the error is returned at once, and matches and page progress
                // from earlier iterations in this call stay in the shared state.
                if (!result.isSuccessful()) {
                    return@withLock ApiError(
                        result.code(),
                        "AlsaRio $sourceId failed: HTTP ${result.code()}"
                    )
                }
                // A null body counts as an empty page and is shorter than pageSize, so paging
                // stops.
                val data = result.body() ?: emptyList()
                // A catalog without keywords (movies, series, recently added) keeps every item.
                val newMatches = data.filter { keywords.isEmpty() || matchesKeywords(it, keywords) }
                state.matched += newMatches
                // A short remote page marks the end of the source, so no later call fetches again
                // until the state expires.
                if (data.size < pageSize) {
                    state.active = false
                }
                state.page++
                pagesThisCall++
            }

            // Slice the virtual page from the accumulated matched list
            val slice = state.matched.drop(offset).take(pageSize)
            // This is true when matches remain past this slice or more remote pages exist. For
            // example, 45 matches at offset 40 with pageSize 20 gives a slice of 5 and false once
            // inactive.
            val hasMore = state.matched.size > offset + slice.size || state.active
            val row = AlsaRioMapper.createCatalogRow(
                sourceId,
                label,
                contentType,
                slice,
                hasMore,
                offset,
                pageSize,
            )
            CatalogSuccess(row)
        }
    }

    // ── Helper ────────────────────────────────────────────────────────────────

    fun matchesCategory(dto: AlsaRioCategoryDto, keywords: List<String>): Boolean {
        // Null fields are dropped before joining, so only present name, type, slug and key text is
        // searched.
        val haystack = listOf(dto.name, dto.categoryType, dto.slug, dto.systemKey)
            .filterNotNull()
            .joinToString(" ")
            .lowercase()
        // Matching is by substring, so "kids" also matches "kidsville"; an empty keyword list
        // matches nothing.
        return keywords.any { kw -> haystack.contains(kw.lowercase()) }
    }

    fun matchesKeywords(item: AlsaRioContentItemDto, keywords: List<String>): Boolean {
        // Title, type, channel category, category name and type, and all genres are joined into
        // one lowercased text for substring matching.
        val haystack = buildString {
            append(item.title).append(' ')
            append(item.contentType ?: "").append(' ')
            append(item.channelCategory ?: "").append(' ')
            append(item.category?.name ?: "").append(' ')
            append(item.category?.categoryType ?: "")
            item.genres?.forEach { append(' ').append(it) }
        }.lowercase()
        return keywords.any { kw ->
            haystack.contains(kw.lowercase())
        }
    }
}
