package com.selvemex.tv.data.repository

import com.selvemex.tv.data.local.entity.CategoryEntity
import com.selvemex.tv.data.local.entity.ContentEntity
import com.selvemex.tv.data.local.entity.WatchHistoryEntity
import com.selvemex.tv.data.remote.dto.CategoryDto
import com.selvemex.tv.data.remote.dto.ContentDetailsDto
import com.selvemex.tv.data.remote.dto.ContentItemDto
import com.selvemex.tv.data.remote.dto.ContentResponseDto
import com.selvemex.tv.data.remote.dto.SeasonDto
import com.selvemex.tv.data.remote.dto.SubtitleTrackDto
import com.selvemex.tv.domain.model.CastMember
import com.selvemex.tv.domain.model.Category
import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentPage
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.domain.model.Episode
import com.selvemex.tv.domain.model.PaginationInfo
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.SubtitleTrack
import com.selvemex.tv.domain.model.WatchHistoryItem

// DTO <-> domain <-> cache mappings used by the repositories of this package.

/** Blank becomes null; a scheme-relative URL ("//host/x") gets https. */
internal fun String?.resolveUrl(): String? {
    val url = this?.trim()
    if (url.isNullOrEmpty()) return null
    return if (url.startsWith("//")) "https:$url" else url
}

/** A category's slug is its lowercased category_type ("vod", "series", "tv", …), the key the rail and category pages match on. */
internal fun List<CategoryDto>.toCategoryList(): List<Category> = map { dto ->
    Category(
        id = dto.id.toString(),
        name = dto.name,
        slug = dto.categoryType.lowercase(),
        description = dto.categoryType,
        imageUrl = null,
        contentCount = 0
    )
}

internal fun List<Category>.toCategoryEntities(): List<CategoryEntity> = map {
    CategoryEntity(it.id, it.name, it.slug, it.description, it.imageUrl, it.contentCount)
}

internal fun ContentItemDto.toContentItem(): ContentItem {
    val rawType = type ?: categoryType
    val kind = when {
        isLive == true -> ContentType.LIVE_TV
        rawType != null -> ContentType.fromString(rawType)
        else -> ContentType.UNKNOWN
    }
    return ContentItem(
        id = id.toString(),
        title = title,
        description = description,
        imageUrl = (posterUrl ?: imageUrl).resolveUrl(),
        backdropUrl = backdropUrl.resolveUrl(),
        duration = duration,
        year = year,
        rating = rating,
        genres = genres ?: emptyList(),
        type = kind,
        originalType = rawType,
        streamUrl = streamUrl,
        createdAt = createdAt,
        updatedAt = updatedAt ?: createdAt,
        isLive = isLive ?: (kind == ContentType.LIVE_TV),
        drmKeys = drmKeys,
        origin = origin,
        userAgent = userAgent,
        referer = referer,
        customHeaders = customHeaders,
        channelCategory = channelCategory,
        proxyUrl = proxyUrl,
        dohUrl = dohUrl,
        tmdbId = tmdbId?.toString(),
        category = categoryType?.lowercase()
    )
}

/** Search rows come in the same shape as category listings. */
internal fun ContentItemDto.toCategoryContentItem(): ContentItem = toContentItem()

internal fun ContentResponseDto.toContentPage(): ContentPage {
    val items = content.map { it.toContentItem() }
    val pages = when {
        totalPages > 0 -> totalPages
        total > 0 && limit > 0 -> ((total - 1) / limit) + 1
        else -> 1
    }
    return ContentPage(
        content = items,
        pagination = PaginationInfo(
            currentPage = page,
            totalPages = pages,
            totalItems = if (total > 0) total else items.size,
            hasNext = hasMore || page < pages,
            hasPrevious = page > 1
        )
    )
}

internal fun List<ContentItem>.toContentEntities(): List<ContentEntity> = map { item ->
    ContentEntity(
        id = item.id,
        title = item.title,
        description = item.description,
        imageUrl = item.imageUrl,
        backdropUrl = item.backdropUrl,
        duration = item.duration,
        year = item.year,
        rating = item.rating,
        genres = item.genres,
        type = item.type.name,
        streamUrl = item.streamUrl,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt
    )
}

internal fun ContentEntity.toContentItemFromEntity(): ContentItem {
    val kind = runCatching { ContentType.valueOf(type) }.getOrElse { ContentType.fromString(type) }
    return ContentItem(
        id = id,
        title = title,
        description = description,
        imageUrl = imageUrl,
        backdropUrl = backdropUrl,
        duration = duration,
        year = year,
        rating = rating,
        genres = genres,
        type = kind,
        streamUrl = streamUrl,
        createdAt = createdAt,
        updatedAt = updatedAt,
        isLive = kind == ContentType.LIVE_TV
    )
}

internal fun SubtitleTrackDto.toSubtitle(): SubtitleTrack = SubtitleTrack(
    id = id.toString(),
    language = language,
    label = label?.takeIf { it.isNotBlank() } ?: language.uppercase(),
    url = url,
    format = format,
    active = active ?: true,
    isDefault = isDefault ?: false,
    version = version
)

internal fun SeasonDto.toSeason(): Season = Season(
    id = id ?: 0L,
    seriesId = seriesId ?: 0L,
    seasonNumber = seasonNumber,
    totalEpisodes = episodeCount ?: episodes.size,
    episodes = episodes.map { ep ->
        Episode(
            id = ep.id,
            seasonId = ep.seasonId ?: (id ?: 0L),
            episodeNumber = ep.episodeNumber,
            title = ep.title,
            description = ep.description,
            streamUrl = ep.streamUrl,
            imageUrl = ep.imageUrl.resolveUrl(),
            createdAt = ep.createdAt ?: ""
        )
    },
    createdAt = createdAt ?: ""
)

internal fun ContentDetailsDto.toContentDetails(): ContentDetails {
    val item = (content ?: throw IllegalStateException("Content details without content")).toContentItem()
    return ContentDetails(
        id = item.id,
        title = item.title,
        description = item.description,
        imageUrl = item.imageUrl,
        posterUrl = item.imageUrl,
        backdropUrl = item.backdropUrl,
        duration = item.duration,
        year = item.year,
        rating = item.rating,
        genres = item.genres,
        type = item.type,
        originalType = item.originalType,
        streamUrl = item.streamUrl,
        cast = cast?.map { CastMember(it.name, it.character, it.imageUrl) },
        director = null,
        trailer = null,
        episodes = null,
        seasons = seasons?.map { it.toSeason() },
        relatedContent = related?.map { it.toContentItem() },
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        origin = item.origin,
        userAgent = item.userAgent,
        referer = item.referer,
        customHeaders = item.customHeaders
    )
}

/** The cached history row of an item: when, how far (0..1) and how long. */
internal fun WatchHistoryItem.toWatchHistoryEntity(): WatchHistoryEntity = WatchHistoryEntity(
    contentId = contentId,
    watchedAt = watchedAt,
    progress = progress,
    duration = duration
)
