/*
 * Serializes the editor's current collections to JSON and writes it to, or reads it back from, one
 * file named by FILE_NAME in Downloads. Below API 29 both methods use the app's external Downloads
 * directory, or the internal files directory when that is unavailable. On 29 and later both go
 * through the MediaStore Downloads collection and find the file by display name. Because save and
 * load pick the same location and name the same way on a given API level, load finds the file save
 * last wrote there, and returns null when there is none.
 */
package app.catalog6

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.alsario.tvv3.data.local.CollectionsDataStore
import java.io.File
import java.io.FileOutputStream

/** Saves and loads the collections list as a single `alsario-collections.json` (MediaStore on 29+). */
internal class CollectionsFileIo(private val viewModel: CollectionsEditorViewModel, private val context: Context) {

    /**
     * Reads the collection list from the view model's state at the moment of the call, converts
     * each item with CollectionsDataStore.toSerializable, and encodes it with the data store's
     * gson as UTF-8 bytes. On API 29 and later it throws IllegalStateException when MediaStore
     * returns no row or no output stream.
     */
    suspend fun save() {
        val serializable = viewModel.state.value.collections.map { CollectionsDataStore.toSerializable(it) }
        val bytes = viewModel.dataStore.gson.toJson(serializable).toByteArray(Charsets.UTF_8)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // getExternalFilesDir returns null when external storage is not available. The same
            // fallback in load makes both methods agree on the directory.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            // FileOutputStream truncates an existing file, so the pre-29 branch also keeps only
            // one copy.
            FileOutputStream(File(dir, FILE_NAME)).use { it.write(bytes) }
            return
        }

        val resolver = context.contentResolver
        val externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        // Replace any earlier export so only one file with this name exists.
        resolver.delete(externalUri, "${MediaStore.Files.FileColumns.DISPLAY_NAME} = ?", arrayOf(FILE_NAME))
        val values = ContentValues().apply {
            put(MediaStore.Files.FileColumns.DISPLAY_NAME, FILE_NAME)
            put(MediaStore.Files.FileColumns.MIME_TYPE, "application/json")
        }
        // insert can return null, for example when the row cannot be created. The error is raised
        // then rather than writing nowhere.
        val uri = resolver.insert(externalUri, values)
            ?: throw IllegalStateException("MediaStore refused to create $FILE_NAME")
        resolver.openOutputStream(uri)?.use { it.write(bytes) }
            ?: throw IllegalStateException("Could not open $FILE_NAME for writing")
    }

    /**
     * Returns the whole file as text, or null when no file or MediaStore row exists or the stream
     * cannot be opened.
     */
    suspend fun load(): String? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
            // A missing file yields null rather than an exception from readText.
            val file = File(dir, FILE_NAME).takeIf { it.exists() } ?: return null
            return file.readText()
        }
        val resolver = context.contentResolver
        val externalUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val cursor = resolver.query(
            externalUri,
            arrayOf(MediaStore.Files.FileColumns._ID),
            "${MediaStore.Files.FileColumns.DISPLAY_NAME} = ?",
            arrayOf(FILE_NAME),
            null
        )
        cursor?.use {
            // Only the first row matching the display name is read. save deletes earlier rows
            // first, so normally there is at most one.
            if (it.moveToFirst()) {
                val id = it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                val uri = ContentUris.withAppendedId(externalUri, id)
                // A null stream from openInputStream makes this return null through the safe
                // calls.
                return resolver.openInputStream(uri)?.bufferedReader()?.use { reader -> reader.readText() }
            }
        }
        return null
    }

    private companion object {
        private const val FILE_NAME = "alsario-collections.json"
    }
}
