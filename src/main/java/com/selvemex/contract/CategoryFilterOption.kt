/*
 * One filter choice made of a key, a display name and a count that defaults to zero.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames

data class CategoryFilterOption(
    @field:AlternateNames("key")
    val key: String? = null,

    @field:AlternateNames("name")
    val name: String? = null,

    @field:AlternateNames("count")
    val count: Long = 0
)
