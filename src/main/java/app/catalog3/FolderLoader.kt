/*
 * Suspend block that stores folderKey of collection.folders[folderIndex] in selectedFolder, or
 * null when the index lies outside the list. It waits two rounds on the coroutine context and
 * stores the key only if a() on that key's object from folderMutexes succeeds.
 */
package app.catalog3

import com.alsario.tvv3.domain.model.Collection
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class FolderLoader(
    private val folderIndex: Int,
    private val collection: Collection,
    private val folderMutexes: MutableMap<String, u1.x>,
    private val selectedFolder: b1.d1_2<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (folderIndex < 0) {
            selectedFolder.value = null
            return
        }
        // Example: with three folders, index 3 lands here and clears the selection.
        if (folderIndex >= collection.folders.size) {
            selectedFolder.value = null
            return
        }
        val key =
            folderKey(collection, collection.folders[folderIndex])
        if (selectedFolder.value == key) return
        val mutex = folderMutexes.getOrPut(key) { u1.x() }
        // Let two frames pass before asking for focus.
        repeat(2) { b1.v_2.x(coroutineContext).e { } }
        // A failure thrown by a() is caught here, and the previous selection stays.
        if (runCatching { mutex.a() }.isSuccess) selectedFolder.value = key
    }
}
