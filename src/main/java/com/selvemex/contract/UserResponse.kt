/*
 * Holds one user record as an immutable value: identity, contact details, role, creator, credit
 * and device limits, demo quotas, content-source settings and subscribed categories. Each property
 * is tagged through a_2 with a snake_case name, and every property has a default, so a record can
 * be built from only the values present.
 */
package com.selvemex.contract

import app.annotations.a_2

/**
 * Counts and flags default to zero or false, while optional details default to null; credits,
 * credit cost and timestamps stay unparsed strings.
 */
data class UserResponse(
    @a_2("id") val id: Long = 0L,
    @a_2("username") val username: String? = null,
    @a_2("email") val email: String? = null,
    @a_2("phone") val phone: String? = null,
    @a_2("role") val role: UserRole? = null,
    @a_2("credits") val credits: String? = null,
    @a_2("active") val active: Boolean = false,
    @a_2("created_by") val createdBy: Long? = null,
    @a_2("created_by_username") val createdByUsername: String? = null,
    @a_2("created_by_role") val createdByRole: UserRole? = null,
    @a_2("max_devices") val maxDevices: Int = 0,
    @a_2("max_connections") val maxConnections: Int = 0,
    @a_2("expires_at") val expiresAt: String? = null,
    @a_2("created_at") val createdAt: String? = null,
    @a_2("daily_demo_limit") val dailyDemoLimit: Int? = null,
    @a_2("demos_created_today") val demosCreatedToday: Int? = null,
    @a_2("is_demo") val isDemo: Boolean? = null,
    @a_2("demo_expires_at") val demoExpiresAt: String? = null,
    @a_2("last_login_ip") val lastLoginIp: String? = null,
    @a_2("content_source") val contentSource: ContentSource? = null,
    @a_2("xui_username") val xuiUsername: String? = null,
    @a_2("xui_playlist_url") val xuiPlaylistUrl: String? = null,
    @a_2("xui_password_configured") val xuiPasswordConfigured: Boolean = false,
    @a_2("xtream_access_allowed") val xtreamAccessAllowed: Boolean = false,
    @a_2("subscribed_categories") val subscribedCategories: List<CategoryResponse>? = null,
    @a_2("credit_cost") val creditCost: String? = null,
)
