/*
 * Holds one rule for rewriting stream URLs, read from JSON with snake_case keys. Every field is
 * optional: enabled defaults to true, regex to false and the rest to null.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamUrlRewriteRuleDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "enabled") val enabled: Boolean = true,
    @Json(name = "host_suffix") val hostSuffix: String? = null,
    @Json(name = "find") val find: String? = null,
    @Json(name = "replace") val replace: String? = null,
    @Json(name = "target") val target: String? = null,
    @Json(name = "regex") val regex: Boolean = false
)
