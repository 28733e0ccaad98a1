/*
 * Lists the seven user roles, each tagged through a_2 with its lowercase snake_case name.
 */
package com.selvemex.contract

import app.annotations.a_2

enum class UserRole {
    @a_2("admin")
    ADMIN,

    @a_2("super_reseller")
    SUPER_RESELLER,

    @a_2("reseller")
    RESELLER,

    @a_2("end_user")
    END_USER,

    @a_2("system")
    SYSTEM,

    @a_2("support")
    SUPPORT,

    @a_2("editor")
    EDITOR
}
