package com.selvemex.tv.presentation.screens.search

import com.selvemex.tv.domain.model.ContentItem

class SearchResultsPlaceholderLambda(
    private val key: SearchResultsKeyLambda,
    private val items: List<ContentItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still fails fast on an out-of-range index, even though the item itself is
        // discarded.
        items[index]
        // The content type of every result is null.
        return null
    }
}
