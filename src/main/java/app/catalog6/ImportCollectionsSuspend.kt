/*
 * Merges imported collections into the current list by id, saves the merged list through the data
 * store, then closes the import dialog and clears its text and error. Variant 0 also resets the
 * import mode to FILE and clears the URL and validation fields.
 */
package app.catalog6

import com.alsario.tvv3.domain.model.Collection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import importing.ImportMode as ContentSource2

internal class ImportCollectionsSuspend(
    private val owner: CollectionsEditorViewModel,
    private val collections: List<Collection>,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutableState = this.owner._state
        // Imported collections replace existing ones with the same id, new ones are appended
        val from = mutableState.value.collections.toMutableList()
        for (item in this.collections) {
            // For example, current [a, b] and imported [b2 with b's id, c] give [a, b2, c]. If the
            // import repeats an id, the later entry wins.
            val existingIndex = from.indexOfFirst { it.id == item.id }
            if (existingIndex >= 0) {
                from[existingIndex] = item
            } else {
                from.add(item)
            }
        }
        // Saving comes before the state update, so if saving throws, the update is never reached
        // and the dialog stays open.
        this.owner.dataStore.save(from)
        mutableState.update { currentValue ->
            when (this.variant) {
                0 -> currentValue.copy(
                    showImportDialog = false,
                    importText = "",
                    importError = null,
                    importMode = ContentSource2.FILE,
                    importUrl = "",
                    validationResult = null,
                    validatedJson = null
                )
                else -> currentValue.copy(
                    showImportDialog = false,
                    importText = "",
                    importError = null
                )
            }
        }
    }
}
