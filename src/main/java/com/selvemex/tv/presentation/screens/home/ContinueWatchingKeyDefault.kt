/*
 * Returns null for every watch-history item, ignoring all of its fields.
 */
package com.selvemex.tv.presentation.screens.home

import com.selvemex.tv.domain.model.WatchHistoryItem

object ContinueWatchingKeyDefault : (WatchHistoryItem) -> Any? {
    override fun invoke(item: WatchHistoryItem): Any? = null
}
