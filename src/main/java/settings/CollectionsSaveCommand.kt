/*
 * Collections editor command chosen by [kind]. Kind 17 writes the editor's collections to the
 * export file (app.slots.ActionRunner's default branch).
 */
package settings

import android.content.Context
import app.catalog6.CollectionsEditorViewModel
import app.catalog6.CollectionsFileIo
import kotlinx.coroutines.CoroutineScope

class CollectionsSaveCommand(
    @JvmField val kind: Int,
    @JvmField val editor: CollectionsEditorViewModel,
    @JvmField val context: Context,
    @JvmField val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> CollectionsFileIo(editor, context).save()
            else -> throw IllegalStateException("CollectionsSaveCommand kind $kind")
        }
    }
}
