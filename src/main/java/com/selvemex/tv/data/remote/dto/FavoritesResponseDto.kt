/*
 * A success flag wraps the favorites, and data is nullable regardless of that flag.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FavoritesResponseDto(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: FavoritesDataDto?
)
