/*
 * Turns collection screen clicks into changes of viewModel._state, with index choosing the action.
 * Some indices call a viewModel method directly. The others rewrite CollectionUiState in a loop:
 * read the current value, build a copy and retry compareAndSet until no other write slipped in
 * between, so concurrent updates are kept. Indices 7, 9 and 11 and up create or change the folder
 * being edited, and index 0 stores that folder in the collection list and closes the editor.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.CollectionFolder
import com.alsario.tvv3.domain.model.PosterShape

import java.util.UUID

class CollectionEditActions(
    val viewModel: CollectionViewModel,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val stateFlow = viewModel._state
                val currentFolder = (stateFlow.value as CollectionUiState).editingFolder
                // With no editing folder, or with a folder that has no catalog sources, nothing
                // changes and the editor stays open.
                if (currentFolder != null && currentFolder.catalogSources.isNotEmpty()) {
                    val title = currentFolder.title
                    val coverImageUrl = currentFolder.coverImageUrl
                    // A blank title becomes "Untitled", and a blank cover URL becomes null. For
                    // example, a URL of "  " or "" is saved as no cover at all.
                    val savedFolder = currentFolder.copy(
                        title = if (title.isBlank()) "Untitled" else title,
                        coverImageUrl = if (coverImageUrl != null) {
                            if (coverImageUrl.isBlank()) null else coverImageUrl
                        } else {
                            null
                        },
                    )
                    // savedFolder is computed once before the loop; a retry re-reads only the
                    // current collections.
                    do {
                        val current = stateFlow.value as CollectionUiState
                        val collections: List<CollectionFolder> = current.folders
                        // With collections [A, B] and a saved folder B' that shares B's id, the
                        // result is [A, B']. A folder with a new id C gives [A, B, C].
                        val existingIndex = collections.indexOfFirst { it.id == savedFolder.id }
                        // Replaces the stored folder with the same id, otherwise adds the folder
                        val updatedCollections = if (existingIndex >= 0) {
                            collections.toMutableList().apply { set(existingIndex, savedFolder) }
                        } else {
                            collections + savedFolder
                        }
                    } while (!stateFlow.compareAndSet(
                            current,
                            current.copy(
                                folders = updatedCollections,
                                editingFolder = null,
                                isEditingFolder = false,
                            )
                        )
                    )
                }
            }

            // Several indices share one call: 1 and 3 dismiss the folder editor, 2 and 6 save, and
            // 4 and 5 dismiss the dialog.
            1 -> viewModel.dismissFolderEditor()
            2 -> viewModel.saveCollection()
            3 -> viewModel.dismissFolderEditor()
            4 -> viewModel.dismissDialog()
            5 -> viewModel.dismissDialog()
            6 -> viewModel.saveCollection()
            7 -> {
                val id = UUID.randomUUID().toString()
                // The id is a random UUID, so saving through index 0 normally appends the folder,
                // and its empty title is stored as "Untitled".
                val folder = CollectionFolder(id, "", tileShape = PosterShape.POSTER)
                val stateFlow = viewModel._state
                do {
                    val current = stateFlow.value as CollectionUiState
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(editingFolder = folder, isEditingFolder = true)
                    )
                )
            }

            8 -> {
                val stateFlow = viewModel._state
                do {
                    val current = stateFlow.value as CollectionUiState
                } while (!stateFlow.compareAndSet(current, current.copy(showImportDialog = true)))
            }

            9 -> {
                val stateFlow = viewModel._state
                do {
                    val current = stateFlow.value as CollectionUiState
                    // When there is no editing folder, editingFolder stays null and only the
                    // compareAndSet happens.
                    val folder = current.editingFolder
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            editingFolder = folder?.copy(coverImageUrl = null, coverEmoji = null)
                        )
                    )
                )
            }

            // Like index 8, this only raises a flag, here showExportDialog, and leaves every other
            // field as read.
            10 -> {
                val stateFlow = viewModel._state
                do {
                    val current = stateFlow.value as CollectionUiState
                } while (!stateFlow.compareAndSet(current, current.copy(showExportDialog = true)))
            }

            else -> {
                val stateFlow = viewModel._state
                do {
                    val current = stateFlow.value as CollectionUiState
                    val folder = current.editingFolder
                    val updatedFolder = if (folder != null) {
                        // This keeps an existing URL, turns null into an empty string and clears
                        // coverEmoji. Index 0 later saves an empty URL set this way as null.
                        folder.copy(coverImageUrl = folder.coverImageUrl ?: "", coverEmoji = null)
                    } else {
                        null
                    }
                } while (!stateFlow.compareAndSet(current, current.copy(editingFolder = updatedFolder)))
            }
        }
    }
}
