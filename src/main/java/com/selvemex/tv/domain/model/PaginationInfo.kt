/*
 * Describes one page of a paged result; the next and previous flags are stored, not derived from
 * the page counts.
 */
package com.selvemex.tv.domain.model

data class PaginationInfo(
    val currentPage: Int,
    val totalPages: Int,
    val totalItems: Int,
    val hasNext: Boolean,
    val hasPrevious: Boolean
)
