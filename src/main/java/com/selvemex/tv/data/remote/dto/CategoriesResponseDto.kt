/*
 * Categories response carrying its own success flag and a list of CategoryDto declared non-null.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CategoriesResponseDto(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("categories")
    val categories: List<CategoryDto>
)
