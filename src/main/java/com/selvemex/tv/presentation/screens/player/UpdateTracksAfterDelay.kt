/*
 * Waits 300 ms, then refreshes the list of available tracks.
 */
package com.selvemex.tv.presentation.screens.player

import kotlinx.coroutines.delay

internal suspend fun PlayerViewModel.updateTracksAfterDelay() {
    delay(300)
    updateAvailableTracks()
}
