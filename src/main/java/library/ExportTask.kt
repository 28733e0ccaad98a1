/*
 * Export step chosen by [kind]. Kind 0 writes the editor's collections to the export file
 * (SuspendTask kind 28).
 */
package library

import android.content.Context
import app.catalog6.CollectionsEditorViewModel
import app.catalog6.CollectionsFileIo
import kotlinx.coroutines.CoroutineScope

class ExportTask(
    @JvmField val viewModel: CollectionsEditorViewModel,
    @JvmField val context: Context,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> CollectionsFileIo(viewModel, context).save()
            else -> throw IllegalStateException("ExportTask kind $kind")
        }
    }
}
