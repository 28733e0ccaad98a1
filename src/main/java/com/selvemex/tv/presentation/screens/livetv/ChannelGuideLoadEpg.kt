/*
 * When enabled and the stream list is not empty, clears the reset state and asks the view model
 * for guide data for the channels, in list order.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.MutableState
import com.selvemex.tv.domain.model.ContentStream
import kotlinx.coroutines.CoroutineScope

internal class ChannelGuideLoadEpg(
    private val enabled: Boolean,
    private val streams: List<ContentStream>,
    private val viewModel: EPGViewModel,
    private val resetState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled || streams.isEmpty()) return

        resetState.value = null
        val channelIds = streams.map { it.id }
        // Only the first 200 ids are sent; with 350 streams, ids 201 to 350 are not part of this
        // request.
        viewModel.loadMultiChannelEPG(channelIds.take(200))
    }
}
