/*
 * Draws the continue-watching card for the item at the given index, passing ContinueWatchingCard a
 * play callback bound to that item and a dismiss callback.
 */
package com.selvemex.tv.presentation.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.selvemex.tv.domain.model.WatchHistoryItem

class ContinueWatchingItemContent(
    val items: List<WatchHistoryItem>,
    val onPlay: (WatchHistoryItem) -> Unit,
    val onDismiss: (String?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val intrinsicIndex = index
        val item = items[intrinsicIndex]
        ContinueWatchingCard(
            item,
            remember(onPlay, item) { { onPlay(item) } },
            remember(onDismiss) { { onDismiss(null) } },
            Modifier
        )
    }
}
