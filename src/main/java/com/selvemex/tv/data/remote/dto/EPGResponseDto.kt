/*
 * Wraps the list of guide programs found under the JSON key "programs".
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EPGResponseDto(
    @SerializedName("programs") val programs: List<EPGProgramDto>
)
