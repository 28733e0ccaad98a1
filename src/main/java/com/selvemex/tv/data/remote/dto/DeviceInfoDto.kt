/*
 * Holds one device entry that Gson reads using camelCase JSON keys such as lastActive, with no
 * alternate key spellings accepted.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeviceInfoDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("lastActive")
    val lastActive: String,
    @SerializedName("isCurrentDevice")
    val isCurrentDevice: Boolean
)
