package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Body of content/{id}: a content row with its cast, seasons and related rows. */
data class ContentDetailsDto(
    @SerializedName("content") val content: ContentItemDto? = null,
    @SerializedName("cast") val cast: List<CastMemberDto>? = null,
    @SerializedName("seasons") val seasons: List<SeasonDto>? = null,
    @SerializedName("related") val related: List<ContentItemDto>? = null
)
