/*
 * Holds the screen state for one collection as a StateFlow and exposes small setters, each of
 * which applies one copy to that state. The initial state is built by position, with several flags
 * set to true, the view mode set to tabbed grid and both lists empty. Every setter goes through
 * update, so concurrent callers do not overwrite each other's changes.
 */
package app.catalog6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AddonManifestBuilder
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.FolderViewMode
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CollectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val collectionsDataStore: CollectionsDataStore,
    private val addonRepository: AddonManifestBuilder,
) : ViewModel() {
    /** The collections store, under the name the merged save task reads. */
    val collectionStore: CollectionsDataStore get() = collectionsDataStore

    /**
     * Read from the navigation arguments; when the key is absent the id falls back to an empty
     * string instead of failing.
     */
    private val collectionId: String = savedStateHandle["collectionId"] ?: ""

    internal val _state = MutableStateFlow(
        CollectionUiState(
            true, "", "", "", false, true, FolderViewMode.TABBED_GRID, true,
            emptyList(), true, emptyList(), null, false, false, false,
        )
    )
    val uiState: StateFlow<CollectionUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // A blank id opens the editor on a new collection; an id the store doesn't hold does too.
            val collection = collectionId.takeIf { it.isNotBlank() }
                ?.let { id -> collectionsDataStore.collections.first().firstOrNull { it.id == id } }
            _state.update { state ->
                if (collection == null) state.copy(collectionId = collectionId, isLoading = false)
                else state.copy(
                    isNew = false, collectionId = collection.id, name = collection.title,
                    backdrop = collection.backdropImageUrl.orEmpty(), pinAbove = collection.pinToTop,
                    focusGlow = collection.focusGlowEnabled, viewMode = collection.viewMode,
                    showAllTab = collection.showAllTab, folders = collection.folders, isLoading = false,
                )
            }
            // The catalogs a folder can draw from: every catalog of the installed add-ons.
            val catalogs = addonRepository.installedAddons().first().flatMap { addon ->
                addon.catalogs.map { AvailableCatalog(addon.id, addon.name, it.apiType, it.id, it.name) }
            }
            _state.update { it.copy(availableCatalogs = catalogs) }
        }
    }

    /**
     * Dismissing the folder editor also drops the folder, so setSyncing and setFolderHidden do
     * nothing until a folder is being edited again.
     */
    fun dismissFolderEditor() { _state.update { it.copy(editingFolder = null, isEditingFolder = false) } }
    fun dismissDialog() { _state.update { it.copy(showImportDialog = false) } }
    fun clearAll() { _state.update { it.copy(showExportDialog = false) } }
    fun setInteractive(isInteractive: Boolean) { _state.update { it.copy(focusGlow = isInteractive) } }
    fun setSyncing(isSyncing: Boolean) { _state.update { state -> state.copy(editingFolder = state.editingFolder?.copy(focusGifEnabled = isSyncing)) } }
    fun setWatched(isWatched: Boolean) { _state.update { it.copy(pinAbove = isWatched) } }
    fun setFolderPublic(isPublic: Boolean) { _state.update { it.copy(showAllTab = isPublic) } }
    fun setFolderHidden(isHidden: Boolean) { _state.update { state -> state.copy(editingFolder = state.editingFolder?.copy(hideTitle = isHidden)) } }

    /** Opens the folder editor on a new, empty folder with a random id. */
    fun startAddFolder() {
        _state.update { it.copy(editingFolder = CollectionFolder(UUID.randomUUID().toString(), ""), isEditingFolder = true) }
    }

    /**
     * Writes the collection to the store (added when new, replaced otherwise); a blank name is
     * stored as "Untitled Collection" and a blank backdrop as none.
     */
    fun saveCollection() {
        val state = _state.value
        val collection = Collection(
            id = state.collectionId.ifBlank { UUID.randomUUID().toString() },
            title = state.name.ifBlank { "Untitled Collection" },
            folders = state.folders,
            pinToTop = state.pinAbove,
            showAllTab = state.showAllTab,
            viewMode = state.viewMode,
            backdropImageUrl = state.backdrop.ifBlank { null },
            focusGlowEnabled = state.focusGlow,
        )
        viewModelScope.launch {
            if (state.isNew) collectionsDataStore.add(collection) else collectionsDataStore.update(collection)
            _state.update { it.copy(isNew = false, collectionId = collection.id) }
        }
    }
}
