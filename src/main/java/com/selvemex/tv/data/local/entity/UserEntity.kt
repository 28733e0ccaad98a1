/*
 * User profile with playback preferences and local cache timestamps.
 */
package com.selvemex.tv.data.local.entity

/**
 * createdAt and lastUpdated both default to construction-time millis, and copy() keeps the
 * existing values unless new ones are passed.
 */
data class UserEntity(
    val id: String,
    val username: String,
    val email: String?,
    val displayName: String?,
    val avatarUrl: String?,
    val isActive: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
    val lastLoginAt: Long? = null,
    // Additional profile fields
    val preferences: String? = null,
    val language: String? = null,
    val autoplay: Boolean = true,
    val quality: String? = null,
    val subtitles: Boolean = false,
    // Local cache metadata
    val lastUpdated: Long = System.currentTimeMillis()
)
