/*
 * Reorders folders, and the selected folder's catalog sources, by swapping an item with its
 * neighbour in a copied list.
 */
package app.catalog6

import kotlinx.coroutines.flow.update

fun CollectionViewModel.moveFolderUp(idx: Int) {
    if (idx <= 0) return
    // removeAt then add swaps neighbours, e.g. [A, B, C] with idx 2 gives [A, C, B].
    _state.update { s -> s.copy(folders = s.folders.toMutableList().also { it.add(idx - 1, it.removeAt(idx)) }) }
}

fun CollectionViewModel.moveFolderDown(idx: Int) {
    if (idx >= _state.value.folders.size - 1) return
    _state.update { s -> s.copy(folders = s.folders.toMutableList().also { it.add(idx + 1, it.removeAt(idx)) }) }
}

fun CollectionViewModel.moveSourceUp(idx: Int) {
    if (idx <= 0) return
    _state.update { s ->
        val folder = s.editingFolder ?: return@update s
        s.copy(
            editingFolder = folder.copy(
                catalogSources = folder.catalogSources.toMutableList()
                    .also { it.add(idx - 1, it.removeAt(idx)) }
            )
        )
    }
}

fun CollectionViewModel.moveSourceDown(idx: Int) {
    _state.update { s ->
        val folder = s.editingFolder ?: return@update s
        // This bound is checked inside update against the folder being changed, so the last source
        // stays put.
        if (idx >= folder.catalogSources.size - 1) return@update s
        s.copy(
            editingFolder = folder.copy(
                catalogSources = folder.catalogSources.toMutableList()
                    .also { it.add(idx + 1, it.removeAt(idx)) }
            )
        )
    }
}

/** A folder row's move-up (kind 0) or move-down (any other kind) click for the folder at index. */
class FolderMoveActions(
    private val viewModel: CollectionViewModel,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.moveFolderUp(index) else viewModel.moveFolderDown(index)
    }
}
