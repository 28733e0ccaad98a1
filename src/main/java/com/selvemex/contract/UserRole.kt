/*
 * Lists the seven user roles, each tagged through a_2 with its lowercase snake_case name.
 */
package com.selvemex.contract

import app.annotations.a_2
import com.squareup.moshi.Json

enum class UserRole {
    @a_2("admin") @Json(name = "admin")
    ADMIN,

    @a_2("super_reseller") @Json(name = "super_reseller")
    SUPER_RESELLER,

    @a_2("reseller") @Json(name = "reseller")
    RESELLER,

    @a_2("end_user") @Json(name = "end_user")
    END_USER,

    @a_2("system") @Json(name = "system")
    SYSTEM,

    @a_2("support") @Json(name = "support")
    SUPPORT,

    @a_2("editor") @Json(name = "editor")
    EDITOR
}
