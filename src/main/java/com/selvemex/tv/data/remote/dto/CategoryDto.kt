/*
 * Gson-parsed category whose categoryType string decides the content type derived for its items.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("category_type") val categoryType: String,
    @SerializedName("created_at") val createdAt: String,
)
