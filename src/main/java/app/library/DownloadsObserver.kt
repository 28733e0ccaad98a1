/*
 * Fills the view model's state from its repositories. Entitlement is read once and merged into the
 * shared mutable state. Downloads can be refreshed, and stored items are streamed into a
 * StateCollector built with the view model.
 */
package app.library

import app.detail.StateCollector

class DownloadsObserver(private val viewModel: DownloadsViewModel) {
    suspend fun observeEntitlement() {
        val hasDownloads = viewModel.accountRepository.isDownloadsEntitled()
        val state = viewModel.mutableState
        var current: DownloadsUiState
        var next: DownloadsUiState
        // Retries until no other writer changed the state between the read and the swap, so
        // concurrent updates are not lost.
        do {
            current = state.value
            next = current.copy(entitled = hasDownloads)
        } while (!state.compareAndSet(current, next))
    }

    suspend fun refreshDownloads() {
        viewModel.downloadRepository.refresh()
    }

    suspend fun collectItems() {
        viewModel.downloadStore.observeDownloads().collect(StateCollector(1, viewModel))
    }
}
