package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/** Lazy list content showing one row per channel. */
fun liveTvListContent(
        channels: ArrayList<LiveTvChannelUi>,
        selectedIndex: Int,
        onChannelClick: (LiveTvChannelUi) -> Unit,
        focusRequester: u1.x,
): LazyListScope.() -> Unit = {
    items(channels, key = { it.id }) { channel ->
        LiveTvChannelRow(channel, selectedIndex, onChannelClick, focusRequester)
    }
}

/** Lazy list content showing one row per channel, with duplicate entries removed. */
fun distinctLiveTvListContent(
        channels: ArrayList<LiveTvChannelUi>,
        selectedIndex: Int,
        onChannelClick: (LiveTvChannelUi) -> Unit,
        focusRequester: u1.x,
): LazyListScope.() -> Unit = {
    val distinctChannels = channels.distinct()
    items(distinctChannels, key = { it.id }) { channel ->
        LiveTvChannelListRow(channel, selectedIndex, onChannelClick, focusRequester)
    }
}
