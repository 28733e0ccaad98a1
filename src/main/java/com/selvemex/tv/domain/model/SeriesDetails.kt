/*
 * Pairs a SeriesContent with its seasons; backdropUrl defaults to null, so callers may omit it.
 */
package com.selvemex.tv.domain.model

data class SeriesDetails(
    val id: Int,
    val content: SeriesContent,
    val totalSeasons: Int,
    val seasons: List<Season>,
    val backdropUrl: String? = null,
    val createdAt: String
)
