/*
 * Requests focus and then triggers channel data loading when the focus flag is set at the start of
 * a run; when the flag is false, nothing happens. The channel id comes from resolveChannelId and
 * is handed to loadMissingEpg with the recent channels, categories and groups.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel
import com.selvemex.tv.presentation.screens.player.PlayerViewModel

class FocusRequestEffect(
    private val hasFocusState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val playerViewModel: PlayerViewModel,
    private val channelState: MutableState<Channel?>,
    private val errorState: MutableState<String?>,
    private val recentChannels: ArrayList<Channel>,
    private val categoryMap: Map<String, String>,
    private val channelGroups: Map<String, List<Channel>>,
    private val channelSwitcherViewModel: ChannelSwitcherV2ViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasFocusState.value) {
            try {
                // requestFocus throws when the requester is not attached to a composed node; the
                // error is swallowed so the steps below still run.
                focusRequester.requestFocus()
            } catch (e: Throwable) {
                // Failed to request focus
            }

            // Runs after the focus attempt, so a focus failure cannot skip it.
            val currentId = resolveChannelId(playerViewModel, channelState, errorState)
            loadMissingEpg(recentChannels, categoryMap, channelGroups, channelSwitcherViewModel, currentId)
        }
    }
}
