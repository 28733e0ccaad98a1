/*
 * Draws one search-result grid cell for the item at an index. It passes the result card a play
 * callback and, only for LIVE_TV or SERIES items, a live or series callback; every other type gets
 * null in those slots.
 */
package com.selvemex.tv.presentation.screens.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType
import com.selvemex.tv.presentation.screens.home.ContentItemCallback
import search.components.SearchResultCard

class SearchResultsItemContent(
    private val items: List<ContentItem>,
    private val onPlay: (ContentItem) -> Unit,
    private val onLive: (ContentItem) -> Unit,
    private val onSeries: (ContentItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // An index outside items throws, so the grid's item count must match this list.
        val item = items[index]
        // Each callback is remembered, keyed on its handler and item, so recomposition reuses it
        // until either of them changes.
        SearchResultCard(
            item = item,
            onPlay = remember(onPlay, item) { ContentItemCallback({ onPlay(it as ContentItem) }, item, 1) },
            onOpenLive = if (item.type == ContentType.LIVE_TV) remember(onLive, item) { ContentItemCallback({ onLive(it as ContentItem) }, item, 2) } else null,
            onOpenSeries =
                if (item.type == ContentType.SERIES) {
                    remember(onSeries, item) { ContentItemCallback({ onSeries(it as ContentItem) }, item, 3) }
                } else {
                    null
                },
            null,
        )
    }
}
