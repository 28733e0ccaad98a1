/*
 * Starts channel loading in the switcher view model each time the effect runs; the supplied scope
 * is not used.
 */
package com.selvemex.tv.presentation.screens.livetv

import kotlinx.coroutines.CoroutineScope

import com.selvemex.tv.presentation.components.livetv.v2.ChannelSwitcherV2ViewModel

class LoadChannelsEffect(
    private val channelSwitcher: ChannelSwitcherV2ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Load channels into the switcher
        channelSwitcher.loadChannels()
    }
}
