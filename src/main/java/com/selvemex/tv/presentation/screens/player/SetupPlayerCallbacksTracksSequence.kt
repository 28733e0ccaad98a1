/*
 * Waits 300 ms, then refreshes the list of available tracks.
 */
package com.selvemex.tv.presentation.screens.player

internal suspend fun EpisodicPlayerViewModel.setupPlayerCallbacksTracksSequence() {
    kotlinx.coroutines.delay(300)
    updateAvailableTracks()
}
