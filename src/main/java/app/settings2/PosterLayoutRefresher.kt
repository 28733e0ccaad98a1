/*
 * Keeps the poster layout view model in step with incoming layout changes and can rewrite the
 * stored poster values.
 */
package app.settings2

import kotlinx.coroutines.flow.collectLatest

private class PosterLayoutRefresher(private val viewModel: PosterLayoutViewModel) {
    suspend fun observeLayout() {
        // collectLatest cancels an unfinished applyLayout when a newer layout arrives, and this
        // call suspends for as long as the flow keeps emitting.
        viewModel.layoutSource.layoutChanges().collectLatest { layout ->
            viewModel.applyLayout(layout)
        }
    }

    // Writes the three stored layout values back to their defaults, one after another.
    suspend fun resetToDefaults() {
        val store = viewModel.layoutStore
        store.setPosterWidth(126)
        store.setPosterHeight(189)
        store.setPosterSpacing(8)
    }
}
