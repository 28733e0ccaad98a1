/*
 * Device record from the backend with every field nullable; Gson also reads the alternate keys
 * name, registered_at and last_used for three fields, but writes only the primary keys.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BackendDeviceDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName(value = "device_name", alternate = ["name"])
    val deviceName: String? = null,
    @SerializedName("user_id")
    val userId: Long? = null,
    @SerializedName(value = "created_at", alternate = ["registered_at"])
    val createdAt: String? = null,
    @SerializedName(value = "last_active", alternate = ["last_used"])
    val lastActive: String? = null,
)
