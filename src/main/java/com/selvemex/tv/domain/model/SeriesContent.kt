/*
 * Holds a series' catalog entry: its category and title, plus an optional description, image,
 * tmdbId and year.
 */
package com.selvemex.tv.domain.model

data class SeriesContent(
    val id: Int,
    val categoryId: Int,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val tmdbId: Int?,
    val year: Int?,
    val createdAt: String
)
