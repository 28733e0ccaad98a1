/*
 * Builds the body of a lazy list with one item per entry in channels. The item key, the content
 * type and the item content are all built from that same list. The item content also receives the
 * selections map, the query, the item callback and four mutable states, which are handed to it as
 * given.
 */
package app.livetv.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

import com.selvemex.tv.presentation.components.livetv.ChannelItemContent
import com.selvemex.tv.presentation.components.livetv.ChannelItemContentType
import com.selvemex.tv.presentation.components.livetv.ChannelItemKey
import lambdas.ItemKeyFactory

// ── Channel list ──────────────────────────────────────────────

/**
 * Lazy-list content block emitting one item per channel.
 *
 * @property channels List of channel items.
 */
class ChannelListContent(
    private val channels: List<*>,
    private val selections: Map<*, *>,
    private val query: String,
    private val itemContent: (Any?) -> Unit,
    private val selectedChannel: MutableState<*>,
    private val expandedState: MutableState<*>,
    private val favoritesState: MutableState<*>,
    private val searchState: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A new key factory is created on each invocation and handed to the key builder together
        // with the channel list.
        val itemKey = ItemKeyFactory(9)
        // count is channels.size, so an empty list emits no items. The key, content-type and
        // content builders each get the same list the count comes from. The keys produced must be
        // distinct, because a lazy list rejects duplicate keys.
        scope.items(
            count = channels.size,
            key = ChannelItemKey(itemKey, channels),
            contentType = ChannelItemContentType(channels),
            itemContent =
                composableLambdaInstance(-1091073711, true, ChannelItemContent(channels, selections, query, itemContent, selectedChannel, expandedState, favoritesState, searchState)) as (@Composable LazyItemScope.(Int) -> Unit),
        )
    }
}
