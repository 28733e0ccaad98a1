/*
 * Immutable snapshot of the collection editor: whether the collection is new, its id, name and
 * backdrop, the three layout switches (pin above, focus glow, show-all tab), the view mode, its
 * folders, the catalogs that folders can draw from, the folder being edited with the folder
 * editor's open flag, and the import and export dialogs' open flags. CollectionViewModel builds the first frame by position.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.FolderViewMode

data class CollectionUiState(
    val isNew: Boolean = true,
    val collectionId: String = "",
    val name: String = "",
    val backdrop: String = "",
    val pinAbove: Boolean = false,
    val focusGlow: Boolean = true,
    val viewMode: FolderViewMode = FolderViewMode.TABBED_GRID,
    val showAllTab: Boolean = true,
    val folders: List<CollectionFolder> = emptyList(),
    val isLoading: Boolean = true,
    val availableCatalogs: List<AvailableCatalog> = emptyList(),
    val editingFolder: CollectionFolder? = null,
    val isEditingFolder: Boolean = false,
    val showImportDialog: Boolean = false,
    val showExportDialog: Boolean = false,
) {
    /** The editor's header counts the folders as its items. */
    val items: List<CollectionFolder> get() = folders
}
