package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A page of content: the rows and the paging envelope. */
data class ContentResponseDto(
    @SerializedName("content") val content: List<ContentItemDto> = emptyList(),
    @SerializedName("page") val page: Int = 1,
    @SerializedName("limit") val limit: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("total_pages") val totalPages: Int = 0,
    @SerializedName("has_more") val hasMore: Boolean = false
)
