/*
 * Bundles account fields with preferences, an optional subscription and a device list; role is a
 * plain String here, and deviceCount is stored apart from the devices list.
 */
package com.selvemex.tv.domain.model

data class UserProfile(
    val id: String,
    val username: String?,
    val email: String?,
    val role: String,
    val maxDevices: Int,
    val expiresAt: String?,
    val active: Boolean,
    val createdAt: String,
    val deviceCount: Int,
    val preferences: UserPreferences,
    val subscription: SubscriptionInfo?,
    val devices: List<DeviceInfo>
)
