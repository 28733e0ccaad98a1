/*
 * Home view model actions the compiled tasks reach by name (SyncCoroutine kind 10, after its 500 ms
 * wait): applyItems publishes a list as the home screen's continue-watching shelf.
 */
package app.home

import kotlinx.coroutines.flow.update

object BrowseActions {
    @JvmStatic
    fun applyItems(viewModel: HomeViewModel2, items: List<*>) {
        viewModel.homeStateFlow.update { state -> state.copy(items = items.filterIsInstance<ContinueItem>()) }
    }
}
