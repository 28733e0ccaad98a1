/*
 * Error payload whose fields all default to null, so any subset may be present; params holds an
 * ErrorParams object rather than text.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames
import app.serialization.ErrorParams

data class ApiErrorBody(
    @field:AlternateNames("error")
    val error: String? = null,

    @field:AlternateNames("code")
    val code: String? = null,

    @field:AlternateNames("details")
    val details: String? = null,

    @field:AlternateNames("params")
    val params: ErrorParams? = null,

    @field:AlternateNames("timestamp")
    val timestamp: String? = null,

    @field:AlternateNames("request_id")
    val requestId: String? = null
)
