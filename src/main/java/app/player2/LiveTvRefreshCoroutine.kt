/*
 * Long-running coroutines for the live TV view model: one mirrors the stored layout mode into
 * state, the other polls channel data.
 */
package app.player2

import kotlinx.coroutines.delay

/** Collects the layout preference flow into the UI state. */
internal suspend fun LiveTvOverlayViewModel.collectLayoutPreference(
        store: LiveTvLayoutPreferenceStore,
) {
    store.getLayoutMode.collect { value ->
        updateState {
            // Any stored value other than the HORIZONTAL name clears horizontal mode.
            it.copy(isHorizontalMode = value == LiveTvLayoutMode.HORIZONTAL.name)
        }
    }
}

/** Refreshes the channel data every 30 seconds. */
internal suspend fun LiveTvOverlayViewModel.runRefreshLoop() {
    // Runs until cancelled; the cache is refreshed before channels are fetched.
    while (true) {
        delay(java.util.concurrent.TimeUnit.SECONDS.toMillis(30))
        refreshTvCache()
        fetchLiveTvChannels()
    }
}
