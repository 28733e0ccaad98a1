/*
 * Reorders folders, and the selected folder's catalog sources, by swapping an item with its
 * neighbour in a copied list.
 */
package app.catalog6

import kotlinx.coroutines.flow.update

fun CollectionViewModel.moveFolderUp(idx: Int) {
    if (idx <= 0) return
    // removeAt then add swaps neighbours, e.g. [A, B, C] with idx 2 gives [A, C, B].
    mutableState.update { s -> s.copy(folders = s.folders.toMutableList().also { it.add(idx - 1, it.removeAt(idx)) }) }
}

fun CollectionViewModel.moveFolderDown(idx: Int) {
    if (idx >= mutableState.value.folders.size - 1) return
    mutableState.update { s -> s.copy(folders = s.folders.toMutableList().also { it.add(idx + 1, it.removeAt(idx)) }) }
}

fun CollectionViewModel.moveSourceUp(idx: Int) {
    if (idx <= 0) return
    mutableState.update { s ->
        val folder = s.selectedFolder ?: return@update s
        s.copy(
            selectedFolder = folder.copy(
                catalogSources = folder.catalogSources.toMutableList()
                    .also { it.add(idx - 1, it.removeAt(idx)) }
            )
        )
    }
}

fun CollectionViewModel.moveSourceDown(idx: Int) {
    mutableState.update { s ->
        val folder = s.selectedFolder ?: return@update s
        // This bound is checked inside update against the folder being changed, so the last source
        // stays put.
        if (idx >= folder.catalogSources.size - 1) return@update s
        s.copy(
            selectedFolder = folder.copy(
                catalogSources = folder.catalogSources.toMutableList()
                    .also { it.add(idx + 1, it.removeAt(idx)) }
            )
        )
    }
}
