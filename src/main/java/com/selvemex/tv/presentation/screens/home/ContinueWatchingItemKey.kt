/*
 * Maps a list index to a lazy-list key by passing the watch-history item at that index to
 * onItemSelected; the index must be in range.
 */
package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.WatchHistoryItem

class ContinueWatchingItemKey(
    val onItemSelected: (WatchHistoryItem) -> Any,
    val items: List<WatchHistoryItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val key = items[index]
        return onItemSelected(key)
    }
}
