/*
 * Request body for a folder scan; addSubs defaults to true, and Gson's default settings leave null
 * media and policy fields out of the JSON.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ScanFolderRequestDto(
    @SerializedName("root_path")
    val rootPath: String,
    @SerializedName("media")
    val media: String? = null,
    @SerializedName("duplicate_policy")
    val duplicatePolicy: String? = null,
    @SerializedName("add_subs")
    val addSubs: Boolean? = true
)
