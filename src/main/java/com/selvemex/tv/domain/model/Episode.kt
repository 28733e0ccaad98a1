/*
 * Immutable episode record linked to its season by the numeric seasonId; the stream and image URLs
 * may be null.
 */
package com.selvemex.tv.domain.model

data class Episode(
    val id: Long,
    val seasonId: Long,
    val episodeNumber: Int,
    val title: String,
    val description: String?,
    val streamUrl: String?,
    val imageUrl: String?,
    val createdAt: String
)
