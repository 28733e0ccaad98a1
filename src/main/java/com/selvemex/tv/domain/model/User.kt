/*
 * Holds one account's identity, role, active flag, device limit and timestamps; email and last
 * login may be null.
 */
package com.selvemex.tv.domain.model

data class User(
    val id: String,
    val username: String,
    val email: String?,
    val role: UserRole,
    val isActive: Boolean,
    val maxDevices: Int,
    val createdAt: String,
    val lastLoginAt: String?
)
