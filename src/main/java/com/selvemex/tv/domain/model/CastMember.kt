package com.selvemex.tv.domain.model

/**
 * Cast member
 */
data class CastMember(
    val name: String,
    val character: String?,
    val imageUrl: String?
)
