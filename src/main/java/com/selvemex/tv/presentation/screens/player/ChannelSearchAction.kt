/*
 * Two function objects drive a channel search. The first maps the typed text to a channel,
 * switches to it and closes the search. The second fills a lazy grid with result items. Both share
 * queryState and expandedState: the first resets them, and the second passes them on to every grid
 * item.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.presentation.screens.settings.GoogleTVSettingsGridItem
import com.selvemex.tv.presentation.screens.settings.MultiFunction

internal data class ChannelSearchDismiss(
    private val playerViewModel: PlayerViewModel,
    private val onChannelSelected: (ContentStream) -> Unit,
    private val channelsState: State<List<ContentStream>>,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(entered: String) {
        // Entered text matches either the channel number or the stream id.
        val target = channelsState.value.firstOrNull { stream ->
            stream.channelNumber?.toString() == entered || stream.id == entered
        }
        // When no channel matches, nothing is switched or reported, but the query is still cleared
        // and the search still closes. For example, entering "7" when no channel has number 7 and
        // none has id "7" only resets the state.
        if (target != null) {
            playerViewModel.switchToChannel(target)
            onChannelSelected(target)
        }
        queryState.value = ""
        ComposeStateUtils.setDismissFlag(expandedState, false)
    }
}

internal data class ChannelSearchItems(
    private val results: List<Any>,
    private val isLoading: () -> Unit,
    private val onSelect: () -> Unit,
    private val queryState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(results, key = MultiFunction(0)) { item ->
            GoogleTVSettingsGridItem(item, isLoading, onSelect, queryState, expandedState)
        }
    }
}
