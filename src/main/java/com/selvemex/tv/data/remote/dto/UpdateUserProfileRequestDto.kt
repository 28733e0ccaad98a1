/*
 * Request body with an optional username and nested preferences, either of which may be null.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UpdateUserProfileRequestDto(
    @SerializedName("username") val username: String?,
    @SerializedName("preferences") val preferences: UserPreferencesDto?
)
