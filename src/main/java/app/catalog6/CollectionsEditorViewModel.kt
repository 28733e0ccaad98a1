/*
 * Keeps the collections import screen's state: it mirrors the data store's collection flow into
 * one state flow, records pasted import text, and checks candidate JSON before it is accepted. The
 * init block starts collecting as soon as the view model is built, so the loading flag drops only
 * once the first list arrives. validateJson parses with the store's Gson into generic maps, walks
 * collections, folders and catalog sources, and stops at the first problem it finds. A pass stores
 * the result counts and the exact JSON text; a failure clears both and sets importError, while
 * setText clears only the error.
 */
package app.catalog6

import android.content.Context
import java.io.File
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.data.local.ValidationResult
import com.alsario.tvv3.domain.model.Collection
import importing.ImportMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectionsEditorViewModel(
    internal val dataStore: CollectionsDataStore,
    context: Context
) : ViewModel() {

    internal val _state = MutableStateFlow(
        CollectionManagementUiState(emptyList(), true, false, "", null, null, ImportMode.FILE, "", null, null, false)
    )
    val state: StateFlow<CollectionManagementUiState> = _state.asStateFlow()

    /** The editors' pending text-field edits (text and selection), by editor index. */
    val fieldEdits: kh.e1_2 = kh.e1_2.of(MutableStateFlow<Map<Int, importing.FieldEdit>>(emptyMap()))

    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it ends when the view model is cleared, and
            // each emission replaces the whole list.
            dataStore.collections.collect { collections ->
                _state.update { it.copy(collections = collections, isLoading = false) }
            }
        }
    }

    /** Deletes a collection from the store; the collected flow then drops it from the list. */
    fun removeCollection(collection: Collection) {
        viewModelScope.launch { dataStore.remove(collection.id) }
    }

    /** Moves the collection at index one place towards the start of the list and stores the order. */
    fun moveUp(index: Int) = move(index, index - 1)

    /** Moves the collection at index one place towards the end of the list and stores the order. */
    fun moveDown(index: Int) = move(index, index + 1)

    private fun move(from: Int, to: Int) {
        val collections = _state.value.collections
        if (from !in collections.indices || to !in collections.indices) return
        val reordered = collections.toMutableList().apply { add(to, removeAt(from)) }
        viewModelScope.launch { dataStore.save(reordered) }
    }

    fun setText(text: String) {
        _state.update { it.copy(importText = text, importError = null) }
    }

    // Checks that the JSON is a non-empty array of collections whose folders and catalog sources are well formed.
    fun validateJson(json: String) {
        // The labelled run lets any nested check return its ValidationResult straight out, so only
        // the first failure found is ever reported.
        val result = run validation@{
            if (json.isBlank()) {
                ValidationResult(false, "Empty input")
            } else {
                try {
                    val type = object : TypeToken<List<Map<String, Any>>>() {}.type
                    // Gson yields null for a literal null document, handled by the elvis below; an
                    // object or malformed text throws instead and lands in the catch.
                    val raw: List<Map<String, Any>> = dataStore.gson.fromJson(json, type)
                        ?: return@validation ValidationResult(false, "Invalid format: expected an array")

                    if (raw.isEmpty()) {
                        ValidationResult(false, "Empty array: no collections found")
                    } else {
                        var totalFolders = 0
                        // Matching is case-sensitive, so "POSTER" and "poster" pass but "Poster"
                        // is rejected.
                        val validTileShapes = setOf("POSTER", "LANDSCAPE", "SQUARE", "poster", "wide", "square")
                        for ((colIdx, col) in raw.withIndex()) {
                            // Labels are one-based for messages, so the third entry is reported as
                            // "Collection 3".
                            val colLabel = colIdx + 1
                            // Gson reads untyped JSON numbers as Double, so a numeric id fails
                            // this String check just like a missing one.
                            if (col["id"] !is String || (col["id"] as String).isBlank())
                                return@validation ValidationResult(false, "Collection $colLabel: missing or invalid \"id\"")
                            val colTitle = col["title"] as? String
                                ?: return@validation ValidationResult(false, "Collection \"${col["id"]}\": missing or invalid \"title\"")
                            val folders = col["folders"]
                            if (folders !is List<*>)
                                return@validation ValidationResult(false, "Collection \"$colTitle\": \"folders\" must be an array")
                            for ((fIdx, f) in folders.withIndex()) {
                                val folderMap = f as? Map<String, Any>
                                    ?: return@validation ValidationResult(false, "Collection \"$colTitle\", folder ${fIdx + 1}: invalid format")
                                if (folderMap["id"] !is String || (folderMap["id"] as String).isBlank())
                                    return@validation ValidationResult(false, "Collection \"$colTitle\", folder ${fIdx + 1}: missing \"id\"")
                                val folderTitle = folderMap["title"] as? String
                                    ?: return@validation ValidationResult(false, "Collection \"$colTitle\", folder \"${folderMap["id"]}\": missing \"title\"")
                                val sources = folderMap["catalogSources"]
                                if (sources !is List<*>)
                                    return@validation ValidationResult(false, "Collection \"$colTitle\", folder \"$folderTitle\": \"catalogSources\" must be an array")
                                // tileShape is optional; a non-string value turns into null
                                // through as? and is let through as if absent.
                                val shape = folderMap["tileShape"] as? String
                                if (shape != null && shape !in validTileShapes)
                                    return@validation ValidationResult(false, "Collection \"$colTitle\", folder \"$folderTitle\": invalid tileShape \"$shape\"")
                                for ((sIdx, s) in sources.withIndex()) {
                                    val srcMap = s as? Map<String, Any>
                                        ?: return@validation ValidationResult(false, "Collection \"$colTitle\", folder \"$folderTitle\", source ${sIdx + 1}: invalid format")
                                    // Only the types of these three fields are checked, so blank
                                    // strings pass here, unlike the ids above.
                                    if (srcMap["addonId"] !is String || srcMap["type"] !is String || srcMap["catalogId"] !is String)
                                        return@validation ValidationResult(false, "Collection \"$colTitle\", folder \"$folderTitle\", source ${sIdx + 1}: missing required fields")
                                }
                                // Counts folders across all collections, e.g. two collections with
                                // 3 and 2 folders give 5.
                                totalFolders++
                            }
                        }
                        ValidationResult(true, null, raw.size, totalFolders)
                    }
                } catch (e: Exception) {
                    // The exception message is put straight into the error text shown to the user.
                    ValidationResult(false, "JSON parse error: ${e.message}")
                }
            }
        }
        // On success validatedJson holds the exact string that passed, next to its counts.
        _state.update { current ->
            if (result.valid) current.copy(importError = null, validationResult = result, validatedJson = json)
            else current.copy(importError = result.error, validationResult = null, validatedJson = null)
        }
    }

    /** Validates the import text as it stands (the import form's validate action). */
    fun validateJson() = validateJson(_state.value.importText)

    /** Opens the import form. */
    fun showImport() {
        _state.update { it.copy(showImportDialog = true) }
    }

    /** Closes the import form and drops the text, URL and validation it held. */
    fun dismissImport() {
        _state.update {
            it.copy(
                showImportDialog = false, importText = "", importError = null, importUrl = "",
                validationResult = null, validatedJson = null, isLoadingImport = false,
            )
        }
    }

    /** The import form's header cancel: leaves the form as dismissImport does. */
    fun cancelEdit() = dismissImport()

    fun setImportMode(mode: ImportMode) {
        _state.update { it.copy(importMode = mode) }
    }

    fun setImportUrl(url: String) {
        _state.update { it.copy(importUrl = url) }
    }

    /** Fetches the import URL's JSON into the import text and validates it (RemoteCollectionFetch). */
    fun fetchFromUrl() {
        val url = _state.value.importUrl.trim()
        if (url.isEmpty()) return
        _state.update { it.copy(isLoadingImport = true) }
        viewModelScope.launch {
            RemoteCollectionFetch(url, this@CollectionsEditorViewModel).fetch()
            _state.update { it.copy(isLoadingImport = false) }
        }
    }

    /**
     * Stores the collections of the JSON that passed validation through ImportCollectionsSuspend: an
     * imported collection replaces the stored one with the same id in place, the others are
     * appended; then the form closes.
     */
    fun confirmImport() {
        val json = _state.value.validatedJson ?: return
        viewModelScope.launch(block = ImportCollectionsSuspend(this, dataStore.decodeCollections(json), 0))
    }

    /** The collections file that export writes and load-from-file reads, in the app's files folder. */
    private fun collectionsFile(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "collections.json")

    /** Reads the collections file into the import text and validates it. */
    suspend fun importFromFile(context: Context) {
        val file = collectionsFile(context)
        val text = withContext(Dispatchers.IO) { runCatching { file.readText() }.getOrNull() }
        if (text == null) {
            _state.update { it.copy(importError = "Failed to read ${file.path}") }
            return
        }
        setText(text)
        validateJson(text)
    }

    /** Writes the stored collections as JSON to the collections file and returns the message to show. */
    suspend fun exportCollections(context: Context): String {
        val file = collectionsFile(context)
        val json = dataStore.gson.toJson(_state.value.collections.map { dataStore.toSerializable(it) })
        return withContext(Dispatchers.IO) {
            runCatching { file.writeText(json) }
                .fold({ "Exported to ${file.path}" }, { "Export failed: ${it.message}" })
        }
    }

    fun moveCollectionUp(id: String) = moveUp(_state.value.collections.indexOfFirst { it.id == id })

    fun moveCollectionDown(id: String) = moveDown(_state.value.collections.indexOfFirst { it.id == id })

    fun deleteCollection(id: String) {
        viewModelScope.launch { dataStore.remove(id) }
    }
}
