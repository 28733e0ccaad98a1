/*
 * Folder edit and delete actions on CollectionViewModel, both found by folder id.
 */
package app.catalog6

import kotlinx.coroutines.flow.update

fun CollectionViewModel.startEditFolder(folderId: String) {
    // An unknown id leaves the state unchanged.
    val folder = mutableState.value.folders.firstOrNull { it.id == folderId } ?: return
    mutableState.update { it.copy(selectedFolder = folder, isEditingFolder = true) }
}

fun CollectionViewModel.deleteFolder(folderId: String) {
    mutableState.update { s -> s.copy(folders = s.folders.filter { it.id != folderId }) }
}
