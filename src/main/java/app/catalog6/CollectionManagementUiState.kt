/*
 * Immutable snapshot of the collection management screen. The defaults describe the first frame:
 * still loading, no collections, the import dialog closed and the import mode set to FILE.
 */
package app.catalog6

import com.alsario.tvv3.data.local.ValidationResult
import importing.ImportMode
import com.alsario.tvv3.domain.model.Collection

data class CollectionManagementUiState(
    val collections: List<Collection> = emptyList(),
    val isLoading: Boolean = true,
    val showImportDialog: Boolean = false,
    val importText: String = "",
    val importError: String? = null,
    val exportedJson: String? = null,
    val importMode: ImportMode = ImportMode.FILE,
    val importUrl: String = "",
    val validationResult: ValidationResult? = null,
    val validatedJson: String? = null,
    val isLoadingImport: Boolean = false,
    val error: String? = null,
    // the editor whose text field the pending field edits belong to
    val activeEditorIndex: Int = 0,
)
