/*
 * Holds a plan name, an active flag, optional expiry text and a feature list.
 */
package com.selvemex.tv.domain.model

data class SubscriptionInfo(
    val plan: String,
    val isActive: Boolean,
    val expiresAt: String?,
    val features: List<String>
)
