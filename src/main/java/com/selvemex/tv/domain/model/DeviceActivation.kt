/*
 * Pairs a device token with its activation code as one immutable value.
 */
package com.selvemex.tv.domain.model

data class DeviceActivation(
    val deviceToken: String,
    val activationCode: String
)
