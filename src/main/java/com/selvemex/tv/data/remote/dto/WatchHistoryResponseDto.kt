/*
 * Holds a watch-history reply as Gson maps it: a success flag, the list of history items, and
 * optional paging numbers that are null when absent.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WatchHistoryResponseDto(
    @SerializedName("success") val success: Boolean,
    @SerializedName("history") val history: List<WatchHistoryItemDto>,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null
)
