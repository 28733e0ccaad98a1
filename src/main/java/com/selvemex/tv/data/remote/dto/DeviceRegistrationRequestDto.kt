/*
 * Request body that Gson serializes with snake_case keys device_id and device_name, both required
 * non-null strings.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeviceRegistrationRequestDto(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("device_name")
    val deviceName: String
)
