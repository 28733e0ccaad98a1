/*
 * Coroutine effect that runs for the selected channel. It restores that channel's saved scroll
 * index and clears the scroll request. After a short wait, it asks the view model to load the
 * channel's guide if no programs are held for it.
 */
package com.selvemex.tv.presentation.components.livetv

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvemex.tv.domain.model.ContentStream
import com.selvemex.tv.domain.model.EPGData
import com.selvemex.tv.presentation.screens.livetv.EPGViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChannelEpgLoadEffect(
    private val cache: Map<String, Int>,
    private val model: EPGViewModel,
    private val selectedStream: MutableState<ContentStream?>,
    private val scrollIndex: MutableIntState,
    private val shouldScroll: MutableState<Boolean>,
    private val epgData: State<Map<String, EPGData>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Nothing happens until a stream is selected.
        val stream = selectedStream.value ?: return
        val streamId = stream.id
        // A channel with no cached entry starts at index 0.
        scrollIndex.intValue = cache[streamId] ?: 0
        shouldScroll.value = false
        // The cache check comes after this 200 ms pause, so it reads the guide state as it stands
        // after the wait.
        delay(200L)
        val cached = epgData.value[streamId]
        // A missing entry and an entry whose program list is null or empty both trigger a load.
        if (cached?.programs.isNullOrEmpty()) {
            model.loadEPGForChannel(streamId)
        }
    }
}
