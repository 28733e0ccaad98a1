/*
 * Handles a picked channel: it records the view model's current channel id as the previous one,
 * switches to the picked stream, calls onSwitched, sets the menu flag and increments
 * refreshCounter. Both kind branches run the same steps.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.ContentStream

// Remembers the current channel, switches to the chosen one and notifies the caller.
class ChannelSwitchCallback(
    val viewModel: PlayerViewModel,
    val onSwitched: (ContentStream) -> Unit,
    val previousChannelId: MutableState<String?>,
    val menuVisible: MutableState<Boolean>,
    val refreshCounter: MutableIntState,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // An argument that is null or not a ContentStream throws ClassCastException here.
        val channel = value as ContentStream
        when (kind) {
            0 -> {
                // This is read before switchToChannel, so previousChannelId holds the channel
                // being left and not the one just picked.
                previousChannelId.value = viewModel.currentChannelId
                viewModel.switchToChannel(channel)
                onSwitched.invoke(channel)
                setTrackerFlag(menuVisible, true)
                refreshCounter.intValue++
            }
            else -> {
                previousChannelId.value = viewModel.currentChannelId
                viewModel.switchToChannel(channel)
                onSwitched.invoke(channel)
                setTrackerFlag(menuVisible, true)
                refreshCounter.intValue++
            }
        }
    }
}
