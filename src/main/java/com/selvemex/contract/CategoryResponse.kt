/*
 * Describes one category with a Long id, nullable text fields and a default for every property, so
 * a record missing keys still constructs.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames

data class CategoryResponse(
    @field:AlternateNames("id")
    val id: Long = 0,

    @field:AlternateNames("name")
    val name: String? = null,

    @field:AlternateNames("category_type")
    val categoryType: String? = null,

    @field:AlternateNames("media_profile")
    val mediaProfile: String? = null,

    @field:AlternateNames("slug")
    val slug: String? = null,

    @field:AlternateNames("system_key")
    val systemKey: String? = null,

    @field:AlternateNames("sort_order")
    val sortOrder: Int = 0,

    @field:AlternateNames("is_system")
    val isSystem: Boolean = false
)
