/*
 * Favorited contentId; addedAt is text, syncedAt defaults to construction-time millis.
 */
package com.selvemex.tv.data.local.entity

data class FavoriteEntity(
    val contentId: String,
    val addedAt: String,
    val syncedAt: Long = System.currentTimeMillis()
)
