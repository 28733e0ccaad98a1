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
import app.repository.AddonRepository
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.domain.model.FolderViewMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CollectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val collectionsDataStore: CollectionsDataStore,
    private val addonRepository: AddonRepository,
) : ViewModel() {

    /**
     * Read from the navigation arguments; when the key is absent the id falls back to an empty
     * string instead of failing.
     */
    private val collectionId: String = savedStateHandle["collectionId"] ?: ""

    private val _uiState = MutableStateFlow(
        CollectionUiState(
            true, "", "", "", false, true, FolderViewMode.TABBED_GRID, true,
            emptyList(), true, emptyList(), null, false, false, false,
        )
    )
    val uiState: StateFlow<CollectionUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch { }
    }

    /**
     * Clearing the error also drops the folder, so setFolderPublic and setFolderHidden do nothing
     * until a folder is present again.
     */
    fun clearError() { _uiState.update { it.copy(folder = null, isError = false) } }
    fun clearSelection() { _uiState.update { it.copy(isSelecting = false) } }
    fun clearAll() { _uiState.update { it.copy(isRetrying = false) } }
    fun setInteractive(isInteractive: Boolean) { _uiState.update { it.copy(isInteractive = isInteractive) } }
    fun setSyncing(isSyncing: Boolean) { _uiState.update { it.copy(isSyncing = isSyncing) } }
    fun setWatched(isWatched: Boolean) { _uiState.update { it.copy(isWatched = isWatched) } }
    fun setFolderPublic(isPublic: Boolean) { _uiState.update { state -> state.copy(folder = state.folder?.copy(isPublic = isPublic)) } }
    fun setFolderHidden(isHidden: Boolean) { _uiState.update { state -> state.copy(folder = state.folder?.copy(isHidden = isHidden)) } }
}
