/*
 * Coroutine effect that jumps the channel list, without animation, to the first stream whose id
 * matches the target id.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.foundation.lazy.LazyListState
import com.selvemex.tv.domain.model.ContentStream
import kotlinx.coroutines.CoroutineScope

internal class ChannelScrollToIdEffect(
    private val targetId: String?,
    private val streams: List<ContentStream>,
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // A null target, or an id not found in the list, leaves the scroll position unchanged.
        val desiredId = targetId ?: return
        val scrollIndex = streams.indexOfFirst { it.id == desiredId }
        if (scrollIndex >= 0) {
            listState.scrollToItem(scrollIndex)
        }
    }
}
