/*
 * Holds one DNS pin rule that its Moshi adapter reads from and writes to JSON, mapping snake_case
 * keys to properties. enabled defaults to true, and every other field may be null or absent.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DnsPinRuleDto(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "enabled")
    val enabled: Boolean = true,
    @Json(name = "host_suffix")
    val hostSuffix: String? = null,
    @Json(name = "addresses")
    val addresses: List<String>? = null,
    @Json(name = "doh_url")
    val dohUrl: String? = null,
    @Json(name = "provider_id")
    val providerId: String? = null,
)
