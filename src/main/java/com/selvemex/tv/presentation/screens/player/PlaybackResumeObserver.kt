/*
 * Releases the player when the screen stops and reloads the stream on the next resume, using
 * pendingReload to carry that need from one event to the other.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PlaybackResumeObserver(
    private val viewModel: PlayerViewModel,
    private val contentType: String,
    private val contentId: String,
    private val episodeId: Long?,
    private val autoPlay: Boolean,
    private val pendingReload: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                pendingReload.value = true
                viewModel.onPlayerDestroyed()
            }
            Lifecycle.Event.ON_RESUME -> {
                // The stream reloads only if a stop set the flag. Clearing the flag before loading
                // keeps a later resume, with no stop in between, from loading again.
                if (pendingReload.value) {
                    pendingReload.value = false
                    // The content type picks the loader. "episode" and "schedule" load by
                    // contentId alone, and any other type also passes episodeId and autoPlay.
                    when (contentType) {
                        "episode" -> viewModel.loadEpisodeStream(contentId)
                        "schedule" -> viewModel.loadScheduleStream(contentId)
                        else -> viewModel.loadContentStream(contentId, episodeId, autoPlay)
                    }
                }
            }
            else -> Unit
        }
    }
}
