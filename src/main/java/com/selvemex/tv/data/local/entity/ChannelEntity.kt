package com.selvemex.tv.data.local.entity

/** A cached row of the `channels` table; cachedAt is epoch milliseconds. */
data class ChannelEntity(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val streamUrl: String,
    val category: String,
    val isActive: Boolean = true,
    val cachedAt: Long = System.currentTimeMillis()
)
