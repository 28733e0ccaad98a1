package com.selvemex.tv.data.local.entity

/**
 * A cached row of the `content` table. genres is stored as one text column through
 * ContentConverters; lastUpdated and cachedAt are epoch milliseconds.
 */
data class ContentEntity(
    val id: String,
    val title: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val backdropUrl: String? = null,
    val duration: Long? = null,
    val year: Int? = null,
    val rating: Float? = null,
    val genres: List<String> = emptyList(),
    val type: String,
    val streamUrl: String? = null,
    val createdAt: String = "",
    val updatedAt: String = "",
    val lastUpdated: Long = System.currentTimeMillis(),
    val cachedAt: Long = System.currentTimeMillis()
)
