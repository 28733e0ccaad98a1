/*
 * Pairs a content type with a content id, both kept as strings.
 */
package com.selvemex.tv.data.remote.dto

data class TypedFavoriteIdDto(
    val contentType: String,
    val contentId: String
)
