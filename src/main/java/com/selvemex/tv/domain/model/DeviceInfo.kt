/*
 * Summarises a device's name, type, last activity, and whether it is the current one.
 */
package com.selvemex.tv.domain.model

data class DeviceInfo(
    val id: String,
    val name: String,
    val type: String,
    val lastActive: String,
    val isCurrentDevice: Boolean
)
