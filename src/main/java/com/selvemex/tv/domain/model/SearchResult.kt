/*
 * One page of matches with paging info and nullable suggestions.
 */
package com.selvemex.tv.domain.model

data class SearchResult(
    val results: List<ContentItem>,
    val pagination: PaginationInfo,
    val suggestions: List<String>?
)
