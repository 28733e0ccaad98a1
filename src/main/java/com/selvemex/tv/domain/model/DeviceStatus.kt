/*
 * Reports device count against a maximum; hasSpace is stored, not computed from the counts.
 */
package com.selvemex.tv.domain.model

data class DeviceStatus(
    val currentDevices: Int,
    val maxDevices: Int,
    val hasSpace: Boolean,
    val devices: List<Device>
)
