/*
 * Request body carrying only an email address, sent under the key email.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioForgotPasswordRequestDto(
    @Json(name = "email")
    val email: String
)
