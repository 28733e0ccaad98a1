package com.selvemex.tv.data.local.entity

/** A cached row of the `categories` table; cachedAt is epoch milliseconds. */
data class CategoryEntity(
    val id: String,
    val name: String,
    val slug: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val contentCount: Int = 0,
    val cachedAt: Long = System.currentTimeMillis()
)
