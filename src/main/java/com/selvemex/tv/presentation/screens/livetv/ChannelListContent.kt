/*
 * Fills the channel column of a lazy list. The lazy list calls invoke with its builder scope,
 * which registers one item per channel. It then calls the item content with each index, so that
 * content must read from the same channels list the count came from. Each item's key comes from a
 * shared selector applied to that index's channel.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGProgram
import com.selvemex.tv.presentation.navigation.NavigationLambdaDispatcher

/**
 * Content lambda for the channel column: one ChannelListItemContent slot per channel, with the
 * list, selection, now-playing map and callbacks passed through unchanged.
 */
class ChannelListContent(
    private val channels: List<ContentStream>,
    private val title: String?,
    private val headerText: String?,
    private val selectedIds: Set<String>,
    private val subtitle: String?,
    private val channelsByCategory: LinkedHashMap<String, EPGProgram?>,
    private val selectedIndex: Int,
    private val listFocusRequester: FocusRequester,
    private val onItemFocus: (ContentStream) -> Unit,
    private val railFocusRequester: FocusRequester,
    private val onItemClick: (String) -> Unit,
    private val onFocusLost: (ContentStream) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each call registers channels.size items, which is zero for an empty list, so an empty column
     * shows nothing.
     */
    override fun invoke(scope: LazyListScope) {
        // The selector is built once per invoke and used by every key lookup; its keys must differ
        // per channel, because a Compose lazy list rejects duplicate keys.
        val keySelector = NavigationLambdaDispatcher(27)
        // Keys come from the per-item selector; items carry no content type.
        scope.items(
            count = channels.size,
            key = { index: Int -> keySelector(channels[index]) as Any },
            contentType = { _: Int -> null },
            itemContent = ChannelListItemContent(
                channels,
                channels,
                title,
                headerText,
                selectedIds,
                subtitle,
                channelsByCategory,
                selectedIndex,
                listFocusRequester,
                onItemFocus,
                railFocusRequester,
                onItemClick,
                onFocusLost
            ) as (@Composable LazyItemScope.(Int) -> Unit)
        )
    }
}
