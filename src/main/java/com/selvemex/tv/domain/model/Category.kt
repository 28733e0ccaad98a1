package com.selvemex.tv.domain.model

/**
 * Content category domain model
 */
data class Category(
    val id: String,
    val name: String,
    val slug: String,
    val description: String?,
    val imageUrl: String?,
    val contentCount: Int
)
