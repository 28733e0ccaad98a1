/*
 * Folder edit and delete actions on CollectionViewModel, both found by folder id, and the click
 * class the editor's folder rows build for them.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.CollectionFolder
import kotlinx.coroutines.flow.update

fun CollectionViewModel.startEditFolder(folderId: String) {
    // An unknown id leaves the state unchanged.
    val folder = _state.value.folders.firstOrNull { it.id == folderId } ?: return
    _state.update { it.copy(editingFolder = folder, isEditingFolder = true) }
}

fun CollectionViewModel.deleteFolder(folderId: String) {
    _state.update { s -> s.copy(folders = s.folders.filter { it.id != folderId }) }
}

/** A folder row's edit (kind 0) or delete (any other kind) click, as the editor's folder list builds it. */
class FolderActions(
    private val kind: Int,
    private val folder: CollectionFolder,
    private val viewModel: CollectionViewModel,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.startEditFolder(folder.id) else viewModel.deleteFolder(folder.id)
    }
}
