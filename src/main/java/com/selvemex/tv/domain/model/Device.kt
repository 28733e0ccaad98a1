/*
 * Holds one device's record; lastUsed may be null, and appVersion and osVersion default to null
 * when omitted.
 */
package com.selvemex.tv.domain.model

data class Device(
    val id: String,
    val name: String,
    val type: String,
    val registeredAt: String,
    val lastUsed: String?,
    val isCurrentDevice: Boolean = false,
    val deviceId: String,
    val appVersion: String? = null,
    val osVersion: String? = null
)
