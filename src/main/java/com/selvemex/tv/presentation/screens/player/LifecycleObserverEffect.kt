/*
 * Binds a player lifecycle observer to a lifecycle owner for as long as the calling composable
 * stays composed, passing in the episode details and autoplay settings.
 */
package com.selvemex.tv.presentation.screens.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/**
 * Registers a [PlayerLifecycleObserver] on [lifecycleOwner] while this effect is active.
 */
@Composable
fun LifecycleObserverEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: EpisodicPlayerViewModel,
    episodeTitle: String,
    episodeKey: String,
    autoPlay: Boolean,
    initialPlayWhenReady: MutableState<Boolean>
) {
    // Keyed only on lifecycleOwner, so a new owner swaps in a fresh observer, while a changed
    // title, key or autoplay flag alone does not rebuild it.
    DisposableEffect(lifecycleOwner) {
        val observer = PlayerLifecycleObserver(
            viewModel = viewModel,
            episodeTitle = episodeTitle,
            episodeKey = episodeKey,
            autoPlay = autoPlay,
            initialPlayWhenReady = initialPlayWhenReady
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from reaching the view model after the screen
        // is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
