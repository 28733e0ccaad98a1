/*
 * Generic API envelope read by Gson, holding a success flag, an optional message, error, code and
 * details, and a data payload kept as an untyped JsonElement.
 */
package com.selvemex.tv.data.remote.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ApiResponseDto(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: JsonElement? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("details")
    val details: Map<String, Any>? = null,
) {
    /**
     * Returns the first non-blank text in the order message, error, defaultMessage; e.g. message
     * "" with error "Timeout" yields "Timeout".
     */
    fun messageOrError(defaultMessage: String = "Unknown API error"): String {
        return message?.ifBlank { null }
            ?: error?.ifBlank { null }
            ?: defaultMessage
    }
}
