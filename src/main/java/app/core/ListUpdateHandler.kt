/*
 * Handles a new library list for the home view model (kind 1): keeps the items, and ends the
 * pending library toggle of every item that joined or left the library.
 */
package app.core

import app.home.HomeViewModel2
import com.alsario.tvv3.domain.model.SavedLibraryItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

class ListUpdateHandler(
    private val kind: Int,
    private val owner: HomeViewModel2,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = value as List<SavedLibraryItem>
        val oldIds = owner.libraryItems.filterIsInstance<SavedLibraryItem>().map { it.id }.toSet()
        val newIds = items.map { it.id }.toSet()
        val changed = (oldIds - newIds) + (newIds - oldIds)
        owner.libraryItems = items
        if (changed.isNotEmpty()) {
            owner.homeStateFlow.update { state -> state.copy(pendingLibraryIds = state.pendingLibraryIds - changed) }
        }
    }
}
