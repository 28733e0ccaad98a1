/*
 * Hands the first channel's id, as text, to the callback, but only when the channel state is a
 * non-empty success.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.State
import com.selvemex.tv.domain.model.Result

suspend fun selectFirstChannel(channelsState: State<LiveTVUiState>, callback: (String) -> Unit) {
    // Reads the state once, so later changes to it do not call the callback again.
    val channels = channelsState.value.channelsState
    if (channels is Result.Success && channels.data.isNotEmpty()) {
        callback(channels.data.first().id.toString())
    }
}
