/*
 * Search text plus optional filters. By default it requests page 1 of 20 items and excludes no
 * categories.
 */
package com.selvemex.tv.domain.model

data class SearchQuery(
    val query: String,
    val type: ContentType? = null,
    val category: String? = null,
    val year: Int? = null,
    val genre: String? = null,
    val country: String? = null,
    val page: Int = 1,
    val limit: Int = 20,
    val excludeCategories: List<String> = emptyList()
)
