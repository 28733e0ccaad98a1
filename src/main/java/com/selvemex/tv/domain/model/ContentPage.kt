/*
 * Pairs one page of ContentItem results with its PaginationInfo.
 */
package com.selvemex.tv.domain.model

data class ContentPage(
    val content: List<ContentItem>,
    val pagination: PaginationInfo
)
