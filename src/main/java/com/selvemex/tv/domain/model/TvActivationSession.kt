/*
 * Holds a device's activation code, optional expiry and polling interval in seconds.
 */
package com.selvemex.tv.domain.model

data class TvActivationSession(
    val code: String,
    val deviceId: String,
    val deviceName: String,
    val expiresAt: String?,
    val pollIntervalSeconds: Int
)
