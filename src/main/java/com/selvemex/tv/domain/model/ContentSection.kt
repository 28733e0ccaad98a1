/*
 * Groups ContentItem entries under a display title and category identifier.
 */
package com.selvemex.tv.domain.model

data class ContentSection(
    val title: String,
    val categoryId: String,
    val items: List<ContentItem>
)
