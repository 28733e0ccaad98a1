/*
 * Gives the lazy-list content type for an index by passing the watch-history item there to
 * ContinueWatchingKeyDefault; an out-of-range index throws.
 */
package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.WatchHistoryItem

class ContinueWatchingItemType(
    val itemFactory: ContinueWatchingKeyDefault,
    val items: List<WatchHistoryItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val key = items[index]
        // The default content type is always null.
        val categoryKey = itemFactory(key)
        return categoryKey
    }
}
