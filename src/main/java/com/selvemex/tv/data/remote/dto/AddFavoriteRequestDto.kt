/*
 * Request body naming a content item by type and id, sent with snake_case JSON keys.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AddFavoriteRequestDto(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content_id")
    val contentId: String,
)
