/*
 * User record in which only id and username are required; email, role, active, max_devices,
 * content_source and xui_url are optional and default to null when missing from the JSON.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlsaRioUserDto(
    @param:Json(name = "id")
    val id: Long,
    @param:Json(name = "username")
    val username: String,
    @param:Json(name = "email")
    val email: String? = null,
    @param:Json(name = "role")
    val role: String? = null,
    @param:Json(name = "active")
    val active: Boolean? = null,
    @param:Json(name = "max_devices")
    val maxDevices: Int? = null,
    @param:Json(name = "content_source")
    val contentSource: String? = null,
    @param:Json(name = "xui_url")
    val xuiUrl: String? = null,
)
