package com.selvemex.tv.domain.repository

import com.selvemex.tv.data.remote.dto.ScanFolderRequestDto
import com.selvemex.tv.domain.model.Category
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentPage
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EpisodeDetails
import com.selvemex.tv.domain.model.EpisodeStream
import com.selvemex.tv.domain.model.EventItem
import com.selvemex.tv.domain.model.Result
import com.selvemex.tv.domain.model.SearchQuery
import com.selvemex.tv.domain.model.SearchResult
import com.selvemex.tv.domain.model.SeriesDetails
import retrofit2.Response

/** The catalogue: categories, pages, details, streams, series, events and search. */
interface ContentRepository {
    suspend fun getCategories(): Result<List<Category>>
    suspend fun getContentByCategory(categoryId: String, page: Int, limit: Int, sortBy: String?, sortOrder: String?): Result<ContentPage>
    suspend fun getContentDetails(id: String): Result<ContentDetails>
    suspend fun getContentStream(id: String): Response<ContentStream>
    suspend fun getEpisodeStream(id: String): Response<EpisodeStream>
    suspend fun getEvents(page: Int, limit: Int): Response<List<EventItem>>
    suspend fun getFeaturedContent(limit: Int): Result<List<ContentItem>>
    suspend fun getScheduleStream(id: String): Response<ContentStream>
    suspend fun getSeasonEpisodes(seasonId: String): Response<List<EpisodeDetails>>
    suspend fun getSeriesByContentId(contentId: String): Response<SeriesDetails>
    suspend fun getTvChannels(): Response<List<ContentItem>>
    suspend fun scanFolderIngest(dto: ScanFolderRequestDto): Response<Any>
    suspend fun searchContent(query: SearchQuery): Result<SearchResult>
    suspend fun searchContentFromCache(query: SearchQuery): SearchResult?
}
