/*
 * Ties a PlaybackResumeObserver to the owner's lifecycle for as long as this composable stays in
 * composition, so stop and resume events release and reload the stream.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

@Composable
internal fun PlayerLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    playerViewModel: PlayerViewModel,
    contentId: String,
    contentType: String,
    episodeId: Long?,
    autoPlay: Boolean,
    pendingReload: MutableState<Boolean>
) {
    // Keyed on lifecycleOwner and the content ids: a change disposes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner, contentId, contentType, episodeId, autoPlay) {
        val observer = PlaybackResumeObserver(
            viewModel = playerViewModel,
            contentType = contentType,
            contentId = contentId,
            episodeId = episodeId,
            autoPlay = autoPlay,
            pendingReload = pendingReload
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops an old observer, built with outdated content
        // values, from reloading after the keys change or the screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
