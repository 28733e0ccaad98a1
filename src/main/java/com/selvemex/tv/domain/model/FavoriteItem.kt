/*
 * Pairs a ContentItem with its id and the string time it was added.
 */
package com.selvemex.tv.domain.model

data class FavoriteItem(
    val contentId: String,
    val content: ContentItem,
    val addedAt: String
)
