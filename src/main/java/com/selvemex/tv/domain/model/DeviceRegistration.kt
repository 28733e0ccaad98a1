/*
 * Carries registration details, with deviceType defaulting to "android" when the caller omits it.
 */
package com.selvemex.tv.domain.model

data class DeviceRegistration(
    val deviceName: String,
    val deviceType: String = "android",
    val deviceId: String,
    val appVersion: String,
    val osVersion: String
)
