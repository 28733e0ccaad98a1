/*
 * Program entry for one channelId; times stay strings and cachedAt defaults to construction-time
 * millis.
 */
package com.selvemex.tv.data.local.entity

data class EPGProgramEntity(
    val id: String,
    val channelId: String,
    val title: String,
    val description: String?,
    val startTime: String,
    val endTime: String,
    val category: String?,
    val cachedAt: Long = System.currentTimeMillis()
)
