/*
 * Holds two independent nullable lists of CategoryFilterOption, one for collections and one for
 * genres.
 */
package com.selvemex.contract

import com.google.gson.annotations.SerializedName as AlternateNames

data class CategoryFiltersResponse(
    @field:AlternateNames("collections")
    val collections: List<CategoryFilterOption>? = null,

    @field:AlternateNames("genres")
    val genres: List<CategoryFilterOption>? = null
)
