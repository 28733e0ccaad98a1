package com.selvemex.tv.presentation.player

import com.selvemex.tv.domain.model.ContentDetails
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.ContentType

/**
 * The details the player keeps for a stream it plays (a stream answer has no cast, episodes or
 * related content); updatedAt reuses createdAt.
 */
fun ContentStream.toContentDetails(): ContentDetails = ContentDetails(
    id = id,
    title = title,
    description = description,
    imageUrl = imageUrl,
    posterUrl = imageUrl,
    backdropUrl = null,
    duration = null,
    year = year,
    rating = null,
    genres = emptyList(),
    type = ContentType.MOVIE,
    originalType = null,
    streamUrl = streamUrl,
    cast = null,
    director = null,
    trailer = null,
    episodes = null,
    seasons = null,
    relatedContent = null,
    createdAt = createdAt,
    updatedAt = createdAt,
    origin = origin,
    userAgent = userAgent,
    referer = referer,
    customHeaders = customHeaders,
    subtitleUrl = subtitleUrl,
    subtitleTracks = subtitleTracks,
)
