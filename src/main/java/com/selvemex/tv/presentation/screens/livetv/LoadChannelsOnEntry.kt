/*
 * Forwards to the view model's channel load from a suspending caller, adding no logic.
 */
package com.selvemex.tv.presentation.screens.livetv

suspend fun loadChannelsOnEntry(viewModel: LiveTVViewModel) {
    viewModel.loadChannels()
}
