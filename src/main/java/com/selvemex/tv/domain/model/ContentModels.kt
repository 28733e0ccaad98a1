/*
 * Builds a ContentItem from a ContentDetails, copying most fields directly and deriving a few.
 */
package com.selvemex.tv.domain.model

/**
 * Función de extensión central para convertir ContentDetails a ContentItem.
 */
fun ContentDetails.toContentItem(): ContentItem {
    // imageUrl takes posterUrl, then imageUrl, then an empty string, so it is never null here.
    // isLive is true only for LIVE_TV. drmKeys is always null, while proxyUrl, dohUrl,
    // channelCategory, tmdbId, videoUrl, trailerUrl and category keep their defaults.
    return ContentItem(
        id = id,
        title = title,
        description = description,
        imageUrl = posterUrl ?: imageUrl ?: "",
        backdropUrl = backdropUrl,
        duration = duration,
        year = year,
        rating = rating,
        genres = genres,
        type = type,
        originalType = originalType,
        streamUrl = streamUrl,
        createdAt = createdAt,
        updatedAt = updatedAt,
        isLive = type == ContentType.LIVE_TV,
        drmKeys = null,
        origin = origin,
        userAgent = userAgent,
        referer = referer,
        customHeaders = customHeaders,
        subtitleUrl = subtitleUrl,
        subtitleTracks = subtitleTracks
    )
}
