/*
 * Runs one of three click handlers, chosen by kind, over state objects that arrive untyped and are
 * cast back on each call. Kind 0 drops a download entry from the focus and store maps and launches
 * a BackgroundSyncTask in the view model's scope. Kind 1 toggles or switches the selected channel
 * list. Any other kind applies a category option.
 */
package app.library

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.slots.BackgroundSyncTask
import app.livetv.ChannelListEntry
import app.player2.ChannelListsUiState
import app.player2.ChannelListViewModel
import app.catalog5.CatalogCategoryOption
import app.downloads.OfflineDownloadItem
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

// kind selects the behaviour; the other properties hold the values that behaviour works on.
class CollectionAction(
    private val kind: Int,
    private val source: Any?,
    private val target: Any?,
    private val selectedId: Any?,
    private val errorState: Any?,
    private val selected: Any?
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 0 or 1 sets selectedId to the option's key, resets errorState to 0,
        // sets target to true and sets selected to false.
        when (kind) {
            0 -> {
                    val store = source as MutableMap<String, FocusRequester>
                    val vm = selected as CollectionsViewModel
                    // indexOfFirst yields -1 when no item has the key, and takeIf turns that into
                    // null, so errorState holds either a valid index or null.
                    val removedIndex = (selectedId as MutableState<CatalogUiStateHolder>).value.items.indexOfFirst { it.key == (target as OfflineDownloadItem).key }
                    (errorState as MutableState<Int?>).value = removedIndex.takeIf { it >= 0 }
                    // The key is removed from both the focus-requester map and the view model's
                    // collectionsStore, so neither keeps an entry for the deleted item.
                    store.remove((target as OfflineDownloadItem).key)
                    vm.collectionsStore.remove((target as OfflineDownloadItem).key)
                    val metadata = target.metadata
                    val offlineId = metadata?.offlineId
                    // A catalogId of "42" becomes 42, while a missing or non-numeric id becomes
                    // null instead of throwing.
                    val catalogId = metadata?.catalogId?.toLongOrNull()
                    vm.viewModelScope.launch {
                        BackgroundSyncTask(
                            offlineId = offlineId,
                            dao = vm,
                            catalogId = catalogId
                        )
                    }
            }
            1 -> {
                val id = (source as ChannelListEntry).id
                val activeId = (selectedId as MutableState<Long?>).value
                // Clicking the active list clears the selection, and clicking the list being
                // edited selects it. Any other list clears selected and is handed to the view
                // model.
                if (activeId == id) {
                    selectedId.value = null
                } else {
                    val edit = (errorState as MutableState<ChannelListsUiState>).value.editingListId
                    if (edit == id) {
                        selectedId.value = id
                    } else {
                        (selected as MutableState<Any?>).value = null
                        (target as ChannelListViewModel).selectListById(id)
                    }
                }
            }
            else -> {
                (selectedId as MutableState<Any?>).value = (source as CatalogCategoryOption).key
                (errorState as MutableState<Int>).value = 0
                (target as MutableState<Boolean?>).value = true
                (selected as MutableState<Boolean>).value = false
            }
        }
    }
}
