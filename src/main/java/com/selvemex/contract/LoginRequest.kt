/*
 * Carries login credentials plus optional device and TOTP code fields as nullable values.
 */
package com.selvemex.contract

import app.annotations.a_2
import com.squareup.moshi.Json

/**
 * Every field, including allowExpired, defaults to null, so an unset flag stays distinct from an
 * explicit false. The v3 program writes it with Moshi, hence the @Json names beside Gson's (@a_2).
 */
data class LoginRequest(
    @a_2("username")
    val username: String? = null,
    @a_2("password")
    val password: String? = null,
    @a_2("device_id") @Json(name = "device_id")
    val deviceId: String? = null,
    @a_2("device_name") @Json(name = "device_name")
    val deviceName: String? = null,
    @a_2("totp_code") @Json(name = "totp_code")
    val totpCode: String? = null,
    @a_2("allow_expired") @Json(name = "allow_expired")
    val allowExpired: Boolean? = null,
)
