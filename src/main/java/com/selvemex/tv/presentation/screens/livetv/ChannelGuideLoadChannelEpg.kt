/*
 * Requests guide data for one channel, but only when a stream is given, the effect is enabled and
 * the state map has no entry for that id.
 */
package com.selvemex.tv.presentation.screens.livetv

import androidx.compose.runtime.State
import com.selvemex.tv.domain.model.ContentStream
import kotlinx.coroutines.CoroutineScope

internal class ChannelGuideLoadChannelEpg(
    private val stream: ContentStream?,
    private val enabled: Boolean,
    private val viewModel: EPGViewModel,
    private val epgState: State<Map<String, *>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channelId = stream?.id ?: return

        if (!enabled) return
        // A key that maps to null also counts as missing, so that channel is requested again on a
        // later run.
        if (epgState.value[channelId] == null) {
            viewModel.loadEPGForChannel(channelId)
        }
    }
}
