/*
 * Requests program-guide data for every channel in a stream list with one multi-channel call, and
 * skips the call when the list is empty. The extension wraps a plain list in state, so callers
 * need no Compose state of their own.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.State
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel
import timber.log.Timber

private suspend fun loadEpgForStreams(
    epgViewModel: EPGViewModel,
    streams: State<List<ContentStream>>
) {
    if (streams.value.isNotEmpty()) {
        // Ids are passed as strings, in list order.
        val ids = streams.value.map { it.id.toString() }
        Timber.d("PlayerScreen: Loading EPG for ${ids.size} channels")
        epgViewModel.loadMultiChannelEPG(ids)
    }
}

/** The player screen's call: loads the EPG of the channels it shows. */
internal suspend fun EPGViewModel.loadEpgForChannels(streams: List<ContentStream>) =
    loadEpgForStreams(this, androidx.compose.runtime.mutableStateOf(streams))
