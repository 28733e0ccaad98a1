/*
 * Restarts a stream whose token the backend refused (STREAM_TOKEN_EXPIRED and the like): the
 * title's streams are asked for again, so their links carry a fresh token, and the one with the
 * same address plays from the resume position. When the backend gives no such stream, the old
 * link is played again.
 */
package com.alsario.tvv3.data.local

import app.error.CatalogSuccess
import app.player2.PlayerUtils
import app.player2.PlayerViewModel2
import com.alsario.tvv3.domain.model.Stream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StreamTokenRestartTask(
    @JvmField val resumePosition: Long,
    @JvmField val viewModel: PlayerViewModel2,
    @JvmField val url: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = viewModel.contentType
        val videoId = viewModel.currentVideoId ?: viewModel.contentId
        var freshUrl = url
        if (type != null && videoId != null) {
            val result = runCatching { viewModel.streamRepository.getStreams(type, videoId) }.getOrNull()
            if (result is CatalogSuccess<*>) {
                val streams = (result.data as? List<*>).orEmpty().filterIsInstance<Stream>()
                val path = url.substringBefore('?')
                val same = streams.firstOrNull { it.url?.substringBefore('?') == path }
                    ?: streams.singleOrNull { !it.url.isNullOrBlank() }
                same?.url?.takeIf { it.isNotBlank() }?.let { freshUrl = it }
            }
        }
        if (viewModel.isReleased) return
        viewModel.resumePositionMs = resumePosition
        PlayerUtils.preparePlayer(viewModel, freshUrl, viewModel.requestHeaders, false)
    }
}
