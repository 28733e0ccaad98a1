/*
 * One cast member, with a required name plus a nullable character and imageUrl, where the image
 * key is the camelCase imageUrl.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CastMemberDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("character")
    val character: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
