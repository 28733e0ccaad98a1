/*
 * Fetches catalogue, stream, event, series and search data from the API service, maps the returned
 * DTOs into domain models, and writes some of the results into the local DAO. Methods returning
 * Result catch every Exception and report failures as Result.Error, while methods returning a
 * Retrofit Response pass the outcome through and turn failures into error responses with
 * toErrorResponse. The categories, category-content and featured-content calls write rows through
 * contentDao, and the categories and search paths read from it when the network fails.
 * searchContentFromCache pages the local matches in memory, and searchContent uses it as its
 * fallback. Success is judged by response.raw().isSuccessful, which is true only for 2xx codes.
 */
package com.selvemex.tv.data.repository

import com.selvemex.tv.data.local.dao.ContentDao
import com.selvemex.tv.data.remote.api.IPTVApiService
import com.selvemex.tv.data.remote.dto.ScanFolderRequestDto
import com.selvemex.tv.domain.model.Category
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentPage
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.EpisodeDetails
import com.selvemex.tv.domain.model.EpisodeStream
import com.selvemex.tv.domain.model.EventItem
import com.selvemex.tv.domain.model.EventSchedule
import com.selvemex.tv.domain.model.PaginationInfo
import com.selvemex.tv.domain.model.PlaybackSource
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SearchQuery
import com.selvemex.tv.domain.model.SearchResult
import com.selvemex.tv.domain.model.SeriesContent
import com.selvemex.tv.domain.model.SeriesDetails
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody.Companion.toResponseBody
import com.selvemex.tv.domain.repository.ContentRepository
import retrofit2.Response
import timber.log.Timber

/**
 * Implementation of ContentRepository interface.
 * Handles API calls for content management.
 */
class ContentRepositoryImpl(
    val apiService: IPTVApiService,
    private val contentDao: ContentDao
) : ContentRepository {

    /**
     * On a 2xx response with a body, the categories are written to the DAO before they are
     * returned. If that write throws, the whole call ends in Result.Error through the catch, even
     * though the fetch succeeded. A null body gives Error without trying the cache, and so does a
     * thrown exception; only a non-2xx status falls back to cached rows.
     */
    override suspend fun getCategories(): Result<List<Category>> {
        return try {
            Timber.d("Fetching categories")
            val response = apiService.getCategories()
            
            if (response.raw().isSuccessful) {
                val categoriesResponse = response.body()
                if (categoriesResponse != null) {
                    val categories = categoriesResponse.toCategoryList()
                    
                    // Cache categories locally
                    contentDao.insertAllCategories(categories.toCategoryEntities())
                    
                    Timber.d("Fetched ${categories.size} categories")
                    Result.Success(categories)
                } else {
                    Timber.w("Failed to fetch categories - empty response")
                    Result.Error(Exception("Failed to fetch categories - empty response"))
                }
            } else {
                // The HTTP code and reason phrase are kept in this message so the Error returned
                // when the cache is empty still says why the request failed, for example "HTTP
                // 503: Service Unavailable".
                val message = "HTTP ${response.raw().code}: ${response.raw().message}"
                Timber.e("Categories API error: $message")
                
                // Fallback to cached data if available
                val cached = contentDao.getAllCategories().first()
                if (cached.isNotEmpty()) {
                    Timber.d("Returning ${cached.size} cached categories as fallback")
                    // Each cached entity is rebuilt into a Category field by field. If the cache
                    // is empty, the caller gets an Error that carries the HTTP message.
                    Result.Success(cached.map { 
                        Category(it.id, it.name, it.slug, it.description, it.imageUrl, it.contentCount) 
                    })
                } else {
                    Result.Error(Exception(message))
                }
            }
        } catch (e: Exception) {
            // Exceptions from the network call, from DTO mapping and from the DAO all end up here
            // and become Result.Error, so this method does not throw them to the caller.
            Timber.e(e, "Categories fetch exception")
            Result.Error(e)
        }
    }

    override suspend fun getContentByCategory(
        categoryId: String,
        page: Int,
        limit: Int,
        sortBy: String?,
        sortOrder: String?
    ): Result<ContentPage> {
        return try {
            Timber.d("Fetching content for category: $categoryId, page: $page")

            // The interface takes the id as a String but the API takes an Int. "12" becomes 12,
            // while "abc" or "" becomes null and returns an Error without making any request.
            val parsedCategoryId = categoryId.toIntOrNull()
            if (parsedCategoryId == null) {
                Result.Error(Exception("Invalid category ID: $categoryId"))
            } else {
                val response = apiService.getContentByCategory(
                    parsedCategoryId, page, limit, sortBy, sortOrder
                )

                if (response.raw().isSuccessful) {
                    val contentResponse = response.body()
                    if (contentResponse != null) {
                        // The page is mapped first and its items are cached afterwards. A DAO
                        // failure here turns an already fetched page into an Error through the
                        // catch.
                        val contentPage = contentResponse.toContentPage()

                        // Cache content items locally
                        contentDao.insertAllContent(contentPage.content.toContentEntities())

                        Timber.d("Fetched ${contentPage.content.size} content items for category")
                        Result.Success(contentPage)
                    } else {
                        Timber.w("Empty response body")
                        Result.Error(Exception("Empty response body"))
                    }
                } else {
                    // Unlike getCategories, a failed status here has no cache fallback and goes
                    // straight to Error.
                    val message = "HTTP ${response.raw().code}: ${response.raw().message}"
                    Timber.e("Content API error: $message")
                    Result.Error(Exception(message))
                }
            }

        } catch (e: Exception) {
            Timber.e(e, "Content fetch exception")
            Result.Error(e)
        }
    }

    /**
     * Nothing is cached on this path, and a 2xx response with no body is reported as "not found".
     */
    override suspend fun getContentDetails(id: String): Result<ContentDetails> {
        return try {
            Timber.d("Fetching content details for: $id")
            val response = apiService.getContentDetails(id)
            
            if (response.raw().isSuccessful) {
                val detailsResponse = response.body()
                if (detailsResponse != null) {
                    val details = detailsResponse.toContentDetails()
                    
                    Timber.d("Fetched content details for: ${details.title}")
                    Result.Success(details)
                } else {
                    Timber.w("Content details not found")
                    Result.Error(Exception("Content details not found"))
                }
            } else {
                val message = "HTTP ${response.raw().code}: ${response.raw().message}"
                Timber.e("Content details API error: $message")
                Result.Error(Exception(message))
            }
        } catch (e: Exception) {
            Timber.e(e, "Content details fetch exception")
            Result.Error(e)
        }
    }

    /**
     * This method has no try/catch, so a network or serialization exception from the API call
     * reaches the caller. Only a 2xx response with a non-null body counts as success, and that
     * check is what makes the !! below hold.
     */
    override suspend fun getContentStream(id: String): Response<ContentStream> {
        Timber.d("Getting content stream for: $id")
        val response = apiService.getContentStream(id)

        return if (response.raw().isSuccessful && response.body() != null) {
            val dto = response.body()!!
            // Each playback source gets its sourceLabel as its label unless that is blank, in
            // which case the label becomes "Fuente " followed by the id, so id 7 gives "Fuente 7".
            // A null isActive becomes false, and drmKeysExo and drmHeaders are not carried per
            // source. After mapping, sources with a blank streamUrl are dropped, and a null list
            // or null subtitles become empty lists. The image prefers posterUrl over imageUrl.
            Response.success(
                ContentStream(
                    id = dto.id.toString(),
                    categoryId = dto.categoryId.toString(),
                    title = dto.title,
                    description = dto.description,
                    imageUrl = dto.posterUrl ?: dto.imageUrl,
                    streamUrl = dto.streamUrl,
                    tmdbId = dto.tmdbId?.toString(),
                    year = dto.year,
                    channelNumber = dto.channelNumber,
                    createdAt = dto.createdAt,
                    drmKeys = dto.drmKeys,
                    drmKeysExo = dto.drmKeysExo,
                    drmType = when {
                        // If the license URL contains "playready" or "microsoft" in any case, the
                        // type is forced to "playready" whatever dto.drmType says. For example, a
                        // URL with "/PlayReady/" in it overrides a dto.drmType of "widevine". A
                        // null URL fails both checks, so dto.drmType is kept.
                        dto.licenseServerUrl?.contains("playready", ignoreCase = true) == true ||
                                dto.licenseServerUrl?.contains("microsoft", ignoreCase = true) == true -> "playready"
                        else -> dto.drmType
                    },
                    licenseServerUrl = dto.licenseServerUrl,
                    drmHeaders = dto.drmHeaders,
                    origin = dto.origin,
                    userAgent = dto.userAgent,
                    referer = dto.referer,
                    customHeaders = dto.customHeaders,
                    proxyUrl = dto.proxyUrl,
                    dohUrl = dto.dohUrl,
                    subtitleUrl = dto.subtitleUrl,
                    subtitleTracks = dto.subtitles?.map { it.toSubtitle() } ?: emptyList(),
                    requiresAuth = dto.requiresAuth,
                    isInternalStream = dto.isInternalStream,
                    playbackSources = dto.sources?.map { source ->
                        PlaybackSource(
                            id = source.id.toString(),
                            label = source.sourceLabel?.takeIf { it.isNotBlank() } ?: "Fuente ${source.id}",
                            streamUrl = source.streamUrl,
                            streamType = source.streamType,
                            priority = source.priority,
                            isActive = source.isActive ?: false,
                            format = source.format,
                            drmKeys = source.drmKeys,
                            drmKeysExo = null,
                            drmType = source.drmType,
                            licenseServerUrl = source.licenseServerUrl,
                            drmHeaders = null,
                            proxyUrl = source.proxyUrl,
                            dohUrl = source.dohUrl,
                            origin = source.origin,
                            userAgent = source.userAgent,
                            referer = source.referer,
                            customHeaders = source.customHeaders
                        )
                    }?.filter { it.streamUrl.isNotBlank() } ?: emptyList()
                )
            )
        } else {
            // A 2xx response with a null body also lands here. toErrorResponse then reports it as
            // a 500 with the fallback message.
            Timber.e("Failed to get content stream: ${response.raw().message}")
            response.toErrorResponse("Failed to get content stream")
        }
    }

    /**
     * Same contract as getContentStream: exceptions propagate, and success needs a 2xx response
     * with a body. Several fields are filled with fixed values rather than read from the DTO:
     * seriesId "", seasonNumber 0, and null duration and airDate. A null imageUrl becomes "".
     */
    override suspend fun getEpisodeStream(id: String): Response<EpisodeStream> {
        Timber.d("Getting episode stream for: $id")
        val response = apiService.getEpisodeStream(id)

        return if (response.raw().isSuccessful && response.body() != null) {
            val dto = response.body()!!
            Response.success(
                EpisodeStream(
                    id = dto.id.toString(),
                    seriesId = "",
                    seasonId = dto.seasonId.toString(),
                    title = dto.title,
                    description = dto.description,
                    episodeNumber = dto.episodeNumber,
                    seasonNumber = 0,
                    imageUrl = dto.imageUrl ?: "",
                    streamUrl = dto.streamUrl,
                    duration = null,
                    airDate = null,
                    createdAt = dto.createdAt,
                    subtitleUrl = dto.subtitleUrl,
                    subtitleTracks = dto.subtitles?.map { it.toSubtitle() } ?: emptyList(),
                    proxyUrl = dto.proxyUrl,
                    dohUrl = dto.dohUrl
                )
            )
        } else {
            Timber.e("Failed to get episode stream: ${response.raw().message}")
            response.toErrorResponse("Failed to get episode stream")
        }
    }

    /**
     * Each event DTO becomes an EventItem wrapping a ContentItem. That ContentItem's type is
     * always MOVIE, its category is the lowercased categoryType, its updatedAt copies createdAt,
     * and a null isLive becomes false. tmdbId, videoUrl, trailerUrl, subtitles and genres are left
     * empty. Exceptions from the API call are not caught here.
     */
    override suspend fun getEvents(page: Int, limit: Int): Response<List<EventItem>> {
        Timber.d("Getting events with schedules, page=$page, limit=$limit")
        val response = apiService.getEvents(page, limit)

        return if (response.raw().isSuccessful && response.body() != null) {
            // The !! is backed by the non-null check in the condition above. An empty list body
            // still counts as success and yields an empty list.
            val events = response.body()!!.map { dto ->
                val mappedContent = ContentItem(
                    id = dto.content.id.toString(),
                    tmdbId = null,
                    title = dto.content.title,
                    description = dto.content.description,
                    imageUrl = dto.content.imageUrl.resolveUrl(),
                    backdropUrl = dto.content.backdropUrl.resolveUrl(),
                    videoUrl = null,
                    trailerUrl = null,
                    genres = emptyList(),
                    type = com.selvemex.tv.domain.model.ContentType.MOVIE,
                    category = dto.content.categoryType?.lowercase(),
                    streamUrl = dto.content.streamUrl,
                    createdAt = dto.content.createdAt,
                    updatedAt = dto.content.createdAt,
                    isLive = dto.content.isLive ?: false,
                    drmKeys = dto.content.drmKeys,
                    origin = dto.content.origin,
                    userAgent = dto.content.userAgent,
                    referer = dto.content.referer,
                    customHeaders = dto.content.customHeaders,
                    channelCategory = dto.content.channelCategory,
                    proxyUrl = dto.content.proxyUrl,
                    dohUrl = dto.content.dohUrl,
                    subtitleUrl = null,
                    subtitleTracks = emptyList()
                )
                // Schedules are mapped one to one in server order. Only imageUrl goes through
                // resolveUrl; every other field is copied unchanged.
                EventItem(
                    id = dto.id,
                    content = mappedContent,
                    eventType = dto.eventType,
                    schedules = dto.schedules.map { s ->
                        EventSchedule(
                            id = s.id,
                            eventId = s.eventId,
                            scheduleDate = s.scheduleDate,
                            startTime = s.startTime,
                            endTime = s.endTime,
                            streamUrl = s.streamUrl,
                            title = s.title,
                            description = s.description,
                            imageUrl = s.imageUrl.resolveUrl(),
                            externalId = s.externalId,
                            eventCode = s.eventCode,
                            sourceTimezone = s.sourceTimezone,
                            sourceLabel = s.sourceLabel,
                            archivedAt = s.archivedAt,
                            cancelledAt = s.cancelledAt,
                            importBatchId = s.importBatchId,
                            updatedAt = s.updatedAt,
                            createdAt = s.createdAt
                        )
                    },
                    createdAt = dto.createdAt
                )
            }
            Response.success(events)
        } else {
            Timber.e("Failed to get events: ${response.raw().message}")
            response.toErrorResponse("Failed to get events")
        }
    }

    /**
     * "Featured" here means page 1 of the movie listing with the caller's limit. The items are
     * cached before returning, so a DAO failure turns the result into an Error.
     */
    override suspend fun getFeaturedContent(limit: Int): Result<List<ContentItem>> {
        return try {
            Timber.d("Fetching featured content (movies), limit: $limit")
            val response = apiService.getMovies(1, limit)

            if (response.raw().isSuccessful) {
                val contentList = response.body()
                if (contentList != null) {
                    val items = contentList.map { it.toContentItem() }

                    // Cache featured content
                    contentDao.insertAllContent(items.toContentEntities())

                    Timber.d("Fetched ${items.size} featured content items")
                    Result.Success(items)
                } else {
                    Timber.w("Failed to fetch featured content - empty response")
                    Result.Error(Exception("Failed to fetch featured content - empty response"))
                }
            } else {
                val message = "HTTP ${response.raw().code}: ${response.raw().message}"
                Timber.e("Featured content API error: $message")
                Result.Error(Exception(message))
            }
        } catch (e: Exception) {
            Timber.e(e, "Featured content fetch exception")
            Result.Error(e)
        }
    }

    /**
     * The id gets a prefix and a fixed category, so dto id 42 becomes "schedule-42" with
     * categoryId "events". No DRM, headers, proxy, subtitles or alternate sources are set, and
     * requiresAuth is false. Exceptions from the API call propagate.
     */
    override suspend fun getScheduleStream(id: String): Response<ContentStream> {
        Timber.d("Getting schedule stream for: $id")
        val response = apiService.getScheduleStream(id)

        return if (response.raw().isSuccessful && response.body() != null) {
            val dto = response.body()!!
            Response.success(
                ContentStream(
                    id = "schedule-${dto.id}",
                    categoryId = "events",
                    title = dto.title,
                    description = dto.description,
                    imageUrl = dto.imageUrl.resolveUrl(),
                    streamUrl = dto.streamUrl,
                    tmdbId = null,
                    year = null,
                    channelNumber = null,
                    sourceLabel = dto.sourceLabel,
                    createdAt = dto.createdAt,
                    drmKeys = null,
                    drmKeysExo = null,
                    drmType = null,
                    licenseServerUrl = null,
                    drmHeaders = null,
                    origin = null,
                    userAgent = null,
                    referer = null,
                    customHeaders = null,
                    proxyUrl = null,
                    dohUrl = null,
                    subtitleUrl = null,
                    subtitleTracks = emptyList(),
                    playbackSources = emptyList(),
                    requiresAuth = false,
                    isInternalStream = false
                )
            )
        } else {
            Timber.e("Failed to get schedule stream: ${response.raw().message}")
            response.toErrorResponse("Failed to get schedule stream")
        }
    }

    /**
     * Numeric ids are turned into strings and a null imageUrl becomes "". An empty list from a 2xx
     * response is returned as a successful empty list.
     */
    override suspend fun getSeasonEpisodes(seasonId: String): Response<List<EpisodeDetails>> {
        Timber.d("Getting episodes for season: $seasonId")
        val response = apiService.getSeasonEpisodes(seasonId)

        return if (response.raw().isSuccessful && response.body() != null) {
            Response.success(response.body()!!.map { dto ->
                EpisodeDetails(
                    id = dto.id.toString(),
                    seriesId = dto.seriesId.toString(),
                    seasonId = dto.seasonId.toString(),
                    title = dto.title,
                    description = dto.description,
                    episodeNumber = dto.episodeNumber,
                    seasonNumber = dto.seasonNumber,
                    imageUrl = dto.imageUrl ?: "",
                    duration = dto.duration,
                    airDate = dto.airDate,
                    isWatched = dto.isWatched,
                    watchProgress = dto.watchProgress,
                    createdAt = dto.createdAt
                )
            })
        } else {
            Timber.e("Failed to get season episodes: ${response.raw().message}")
            response.toErrorResponse("Failed to get season episodes")
        }
    }

    /**
     * Exceptions from the API call propagate. A 2xx response with no body becomes an error
     * response through toErrorResponse.
     */
    override suspend fun getSeriesByContentId(contentId: String): Response<SeriesDetails> {
        Timber.d("Getting series details for content ID: $contentId")
        val response = apiService.getSeriesByContentId(contentId)

        return if (response.raw().isSuccessful && response.body() != null) {
            val detailsDto = response.body()!!
            // When the DTO has no content, a placeholder SeriesContent is built with id 0 and the
            // series id as its title, so series 17 gets the title "17". The backdrop prefers the
            // series-level URL over the content's URL before resolveUrl is applied. Null seasons
            // become an empty list.
            Response.success(
                SeriesDetails(
                    id = detailsDto.id,
                    content = detailsDto.content?.let { contentDto ->
                        com.selvemex.tv.domain.model.SeriesContent(
                            id = contentDto.id,
                            categoryId = contentDto.categoryId,
                            title = contentDto.title,
                            description = contentDto.description,
                            imageUrl = contentDto.imageUrl.resolveUrl() ?: "",
                            tmdbId = contentDto.tmdbId,
                            year = contentDto.year,
                            createdAt = contentDto.createdAt
                        )
                    } ?: SeriesContent(
                        id = 0, // Fallback when content details are missing
                        categoryId = 0,
                        title = detailsDto.id.toString(), // Use ID as placeholder title
                        description = null,
                        imageUrl = "",
                        tmdbId = null,
                        year = null,
                        createdAt = detailsDto.createdAt
                    ),
                    totalSeasons = detailsDto.totalSeasons,
                    seasons = detailsDto.seasons?.map { it.toSeason() } ?: emptyList(),
                    backdropUrl = (detailsDto.backdropUrl ?: detailsDto.content?.backdropUrl).resolveUrl(),
                    createdAt = detailsDto.createdAt
                )
            )
        } else {
            Timber.e("Failed to get series details by content ID: ${response.raw().message}")
            response.toErrorResponse("Failed to get series details by content ID")
        }
    }

    override suspend fun getTvChannels(): Response<List<ContentItem>> {
        Timber.d("Getting TV channels with pagination loop")
        // Channels are gathered across pages in this list. The catch below also reads it, to
        // decide whether partial data can still be returned.
        val allChannels = mutableListOf<ContentItem>()
        var currentPage = 1
        // Requests continue until a page comes back empty. A short last page therefore still costs
        // one more request: 10,500 channels means page 1 returns 10,000, page 2 returns 500, and
        // page 3 returns nothing, for three requests in total.
        val pageSize = 10000
        var hasMore = true

        return try {
            while (hasMore) {
                Timber.d("Fetching TV channels page $currentPage")
                val response = apiService.getTvChannels(null, currentPage, pageSize)
                
                if (response.raw().isSuccessful && response.body() != null) {
                    val pageItems = response.body()!!
                    // An empty page is the only normal way to stop. The page counter advances only
                    // after a non-empty page.
                    if (pageItems.isNotEmpty()) {
                        val contentItems = pageItems.map { it.toContentItem() }
                        allChannels.addAll(contentItems)
                        Timber.d("Fetched ${contentItems.size} channels from page $currentPage")
                        currentPage++
                    } else {
                        hasMore = false
                    }
                } else {
                    Timber.e("Failed to get TV channels page $currentPage: ${response.raw().message}")
                    // If the very first page fails, the HTTP error is returned. If a later page
                    // fails, the channels already gathered are returned as a success.
                    if (allChannels.isEmpty()) {
                        return response.toErrorResponse("Failed to get TV channels")
                    }
                    hasMore = false // Break if error but we have some data
                }
                
                // Protección simple contra loops infinitos (100 páginas max)
                if (currentPage > 100) {
                    // currentPage becomes 101 after the 100th non-empty page, so at most 100
                    // requests are made.
                    Timber.w("Pagination safety limit reached (100 pages)")
                    hasMore = false
                }
            }

            Timber.d("Total fetched channels after strict paging: ${allChannels.size}")
            // distinctBy keeps the first channel seen for each id, so if an id appears on two
            // pages, the copy from the earlier page is kept.
            Response.success(allChannels.distinctBy { it.id })
        } catch (e: Exception) {
            Timber.e(e, "Exception fetching TV channels")
            // An exception before any channel was gathered is rethrown to the caller. After that,
            // whatever was gathered is returned as a success, deduplicated the same way.
            if (allChannels.isEmpty()) throw e
            Response.success(allChannels.distinctBy { it.id })
        }
    }

    /**
     * A non-2xx server response is passed through unchanged. Only a thrown exception is replaced
     * by a synthetic 500 whose body is "Scan request failed".
     */
    override suspend fun scanFolderIngest(dto: ScanFolderRequestDto): Response<Any> {
        Timber.d("Admin: scanFolderIngest -> root=${dto.rootPath}, media=${dto.media}, duplicatePolicy=${dto.duplicatePolicy}, addSubs=${dto.addSubs}")
        return try {
            // Generic types are erased at runtime, so this cast only relabels the Response and
            // does not check its body type.
            @Suppress("UNCHECKED_CAST") (apiService.scanFolderIngest(dto) as Response<Any>)
        } catch (e: Exception) {
            Timber.e(e, "Failed to call scanFolderIngest")
            Response.error<Any>(500, "Scan request failed".toResponseBody(null))
        }
    }

    /**
     * Every path returns Result.Success, with failures turning into cache results or an empty
     * page. A query that is blank after trimming returns an empty page without calling the API.
     */
    override suspend fun searchContent(query: SearchQuery): Result<SearchResult> {
        return try {
            val safeQuery = query.query.trim()
            Timber.d("Searching content: $safeQuery")

            if (safeQuery.isBlank()) {
                return Result.Success(emptySearchResult(page = query.page, limit = query.limit))
            }

            val response = apiService.searchContent(
                safeQuery,
                query.category,
                query.year,
                query.page,
                query.limit
            )

            val remoteBody = response.body()
            if (response.raw().isSuccessful && remoteBody != null) {
                val remoteItems = remoteBody.content
                    .map { it.toCategoryContentItem() }
                    .filterResults(query)

                // The list can be empty because the server found nothing or because filterResults
                // removed every item. In both cases the local cache is tried, and a null cache
                // result falls through to the empty remote result.
                if (remoteItems.isEmpty()) {
                    searchContentFromCache(query)?.let { cachedResult ->
                        Timber.d("Search API returned 0 results, using cache fallback (${cachedResult.results.size} items)")
                        return Result.Success(cachedResult)
                    }
                }

                // Ceiling division of the server total by its page size: a total of 45 with a
                // limit of 20 gives (44 / 20) + 1 = 3 pages, and a total of 0 gives 1.
                val searchTotalPages = if (remoteBody.total > 0) ((remoteBody.total - 1) / remoteBody.limit) + 1 else 1
                // Pages and hasNext come from the server, while totalItems counts the filtered
                // items on this page. For example, a total of 45 with 5 of 20 items filtered out
                // reports 15 items across 3 pages.
                val remoteResult = SearchResult(
                    results = remoteItems,
                    pagination = PaginationInfo(
                        currentPage = remoteBody.page,
                        totalPages = searchTotalPages,
                        // Server total only when no item is left after filtering
                        totalItems = if (remoteItems.isEmpty()) remoteBody.total else remoteItems.size,
                        hasNext = remoteBody.hasMore,
                        hasPrevious = remoteBody.page > 1
                    ),
                    suggestions = emptyList()
                )
                Timber.d("Found ${remoteResult.results.size} search results")
                return Result.Success(remoteResult)
            }

            // Reached when the status is not 2xx or the body is null. The cache is then tried
            // before settling on an empty result.
            Timber.e("Search API error: HTTP ${response.raw().code}: ${response.raw().message}")

            searchContentFromCache(query)?.let { cachedResult ->
                Timber.d("Using cache fallback after search API error (${cachedResult.results.size} items)")
                return Result.Success(cachedResult)
            }

            Timber.w("Search API failed and cache is empty, returning empty result")
            Result.Success(emptySearchResult(page = query.page, limit = query.limit))
        } catch (e: Exception) {
            Timber.e(e, "Search exception")
            // An exception from the request or from mapping also falls back to the cache, and then
            // to an empty page, rather than producing an Error.
            searchContentFromCache(query)?.let { cachedResult ->
                Timber.d("Using cache fallback after search exception (${cachedResult.results.size} items)")
                return Result.Success(cachedResult)
            }
            Result.Success(emptySearchResult(page = query.page, limit = query.limit))
        }
    }

    /**
     * A blank query returns an empty page rather than null. Null means the cache has no matching
     * item after filtering, and searchContent reads that as "no cache hit".
     */
    override suspend fun searchContentFromCache(query: SearchQuery): SearchResult? {
        val safeQuery = query.query.trim()
        if (safeQuery.isBlank()) {
            return emptySearchResult(page = query.page, limit = query.limit)
        }
        val cachedItems = contentDao.searchContent(safeQuery)
            .map { it.toContentItemFromEntity() }
            .filterResults(query)

        if (cachedItems.isEmpty()) return null

        // Page and limit are raised to at least 1 so the offset maths below cannot go negative or
        // divide by zero.
        val pageLimit = query.limit.coerceAtLeast(1)
        val safePage = query.page.coerceAtLeast(1)
        val totalItems = cachedItems.size
        // Both bounds are capped at the item count so subList stays in range. With 25 items, a
        // limit of 10 and page 3, the slice is 20 to 25, which holds 5 items. Page 5 caps both
        // bounds to 25 and yields an empty list while the totals are still reported.
        val fromIndex = ((safePage - 1) * pageLimit).coerceAtMost(totalItems)
        val toIndex = (fromIndex + pageLimit).coerceAtMost(totalItems)
        val paginatedItems = if (fromIndex < toIndex) cachedItems.subList(fromIndex, toIndex) else emptyList()
        // Same ceiling division as the remote path: 25 items with a limit of 10 gives 3 pages, so
        // page 3 has hasNext false and hasPrevious true.
        val totalPages = if (totalItems > 0) ((totalItems - 1) / pageLimit) + 1 else 1

        return SearchResult(
            results = paginatedItems,
            pagination = PaginationInfo(
                currentPage = safePage,
                totalPages = totalPages,
                totalItems = totalItems,
                hasNext = safePage < totalPages,
                hasPrevious = safePage > 1
            ),
            suggestions = emptyList()
        )
    }

    /**
     * A null query.type keeps every type; otherwise only exact type matches remain. LIVE_TV items
     * are dropped whenever excludeCategories contains the string "2".
     */
    private fun List<ContentItem>.filterResults(query: SearchQuery): List<ContentItem> {
        return this.asSequence()
            .filter { item -> query.type?.let { item.type == it } ?: true }
            .filter { it.type != ContentType.LIVE_TV || !query.excludeCategories.contains("2") }
            .toList()
    }

    /**
     * A page of 0 or less is shown as page 1 with hasPrevious false. A page of 3 still reports
     * hasPrevious true even though there are no results.
     */
    private fun emptySearchResult(page: Int, limit: Int): SearchResult {
        val safePage = page.coerceAtLeast(1)
        val safeLimit = limit.coerceAtLeast(1)
        return SearchResult(
            results = emptyList(),
            pagination = PaginationInfo(
                currentPage = safePage,
                totalPages = 1,
                totalItems = 0,
                hasNext = false,
                hasPrevious = safePage > 1 && safeLimit > 0
            ),
            suggestions = emptyList()
        )
    }

    private fun <T> Response<*>.toErrorResponse(fallbackMessage: String): Response<T> {
        // Retrofit's Response.error rejects codes below 400, so any code outside 400–599 is
        // replaced with 500. A 2xx response with no body becomes a 500, and a 404 stays 404.
        val safeCode = raw().code.takeIf { it in 400..599 } ?: 500
        // errorBody() is null for successful responses, so those get the fallback message as a
        // body with no media type.
        val body = errorBody() ?: fallbackMessage.toResponseBody(null)
        return Response.error(safeCode, body)
    }
}
