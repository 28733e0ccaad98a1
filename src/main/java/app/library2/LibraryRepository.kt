/*
 * Keeps the saved library in the local store and mirrors each add or remove to the remote sync
 * service. addItem and removeItem write locally first. Then, under one mutex, they either push the
 * change or queue it as a PendingLibraryOp, which happens when the account is not a full one or
 * the push fails. flushPendingOps later replays that queue under the same mutex, so a replay never
 * interleaves with a new push or enqueue. toggleEntry picks add or remove from whether the item is
 * present now, and the other flows expose fixed or pass-through values to observers.
 */
package app.library2

import android.util.Log
import app.auth.AuthStateHolder
import app.sync.LibrarySyncService
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.PendingLibraryOp
import com.alsario.tvv3.data.local.PendingLibraryOpStore
import com.alsario.tvv3.domain.model.LibraryEntryInput
import com.alsario.tvv3.domain.model.LibrarySourceMode
import com.alsario.tvv3.domain.model.SavedLibraryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LibraryRepository(
    private val libraryPreferences: LibraryItemStore,
    private val libraryApiSyncService: LibrarySyncService,
    private val libraryPendingOpsPreferences: PendingLibraryOpStore,
    private val authManager: AuthStateHolder
) {
    /**
     * Held for the remote call and the queue write together, so two pushes or a push and a replay
     * never run at once.
     */
    private val mutex = Mutex()

    companion object {
        private const val TAG = "LibraryRepo"
    }

    private val _isLoading = MutableStateFlow(false)

    /**
     * Always LOCAL; nothing in this class emits another mode.
     */
    val sourceMode: Flow<LibrarySourceMode> = flowOf(LibrarySourceMode.LOCAL)
    val isLoading: StateFlow<Boolean> = _isLoading
    /**
     * Passes the store's item list through unchanged, so observers see local writes directly.
     */
    val libraryFlow: Flow<List<SavedLibraryItem>> = libraryPreferences.libraryItems.map { items -> items }
    /**
     * Always a single empty list.
     */
    val sortState: Flow<List<Char>> = flowOf(emptyList())

    suspend fun addItem(item: SavedLibraryItem) {
        // The local write runs before and outside the lock, so libraryFlow reflects the change
        // even while another push holds the mutex or this push fails.
        libraryPreferences.addItem(item)
        mutex.withLock {
            // Without a full account the change is only queued for a later push.
            if (!authManager.isFullAccount) {
                val i = item.id
                val t = item.type
                libraryPendingOpsPreferences.enqueue(PendingLibraryOp(id = i, type = t, isAdd = true, item = item))
                return@withLock
            }
            val i = item.id
            val t = item.type
            // On failure the op is queued with the full item attached, so a later flush can push
            // it without searching the local library.
            val result = libraryApiSyncService.syncItem(item)
            if (result.isSuccess) {
                libraryPendingOpsPreferences.removePendingOp(i, t)
            }
            result.onFailure { error ->
                Log.w(TAG, "Failed to push favorite add for id=$i; queuing retry", error)
                val id = item.id
                val type = item.type
                libraryPendingOpsPreferences.enqueue(PendingLibraryOp(id = id, type = type, isAdd = true, item = item))
            }
        }
    }

    suspend fun removeItem(itemId: String, itemType: String) {
        libraryPreferences.removeItem(itemId, itemType)
        mutex.withLock {
            if (!authManager.isFullAccount) {
                // Remove ops carry no item, because a replay needs only the id and type.
                libraryPendingOpsPreferences.enqueue(PendingLibraryOp(itemId, itemType, isAdd = false, item = null))
                return@withLock
            }
            val result = libraryApiSyncService.syncByKey(itemId, itemType)
            if (result.isSuccess) {
                libraryPendingOpsPreferences.removePendingOp(itemId, itemType)
            }
            result.onFailure { error ->
                Log.w(TAG, "Failed to push favorite remove for id=$itemId; queuing retry", error)
                libraryPendingOpsPreferences.enqueue(
                    PendingLibraryOp(
                        id = itemId,
                        type = itemType,
                        isAdd = false,
                        item = null
                    )
                )
            }
        }
    }

    suspend fun flushPendingOps() {
        mutex.withLock {
            // Queued ops stay untouched until the account is a full one.
            if (!authManager.isFullAccount) return@withLock
            libraryPendingOpsPreferences.getPendingOps().forEach { op ->
                if (op.isAdd) {
                    // Ops queued by addItem carry their item. For an op without one, the current
                    // library snapshot is searched by both id and type: an op for id "x" and type
                    // "movie" matches only an entry where both are equal.
                    val item = op.item
                        ?: libraryPreferences.libraryItems.first()
                            .find { it.id == op.id && it.type == op.type }
                    // The item was removed locally after the op was queued, so no add is pushed
                    // for it.
                    if (item == null) {
                        val i = op.id
                        val t = op.type
                        Log.w(
                            TAG,
                            "Dropping pending add for $t/$i: the item is no longer in the local library"
                        )
                        libraryPendingOpsPreferences.removePendingOp(op.id, op.type)
                    } else {
                        val i = op.id
                        val t = op.type
                        val result = libraryApiSyncService.syncItem(item)
                        if (result.isSuccess) {
                            libraryPendingOpsPreferences.removePendingOp(i, t)
                        }
                    }
                } else {
                    val i = op.id
                    val t = op.type
                    // Remove replays use only the stored id and type, the same call removeItem
                    // makes.
                    val result = libraryApiSyncService.syncByKey(i, t)
                    if (result.isSuccess) {
                        libraryPendingOpsPreferences.removePendingOp(i, t)
                    }
                }
            }
        }
    }

    suspend fun toggleEntry(input: LibraryEntryInput) {
        // Reads only the current value of the presence flow, so the branch reflects the library at
        // the moment of the call.
        val exists =
            libraryPreferences.isInLibrary(input.itemId, input.itemType).first()
        if (exists) {
            removeItem(input.itemId, input.itemType)
        } else {
            // Copies the input fields into a new saved item, which addItem then stores locally and
            // pushes or queues.
            val item = SavedLibraryItem(
                id = input.itemId,
                type = input.itemType,
                name = input.title,
                poster = input.poster,
                posterShape = input.posterShape,
                background = input.background,
                description = input.description,
                releaseInfo = input.releaseInfo,
                imdbRating = input.imdbRating,
                genres = input.genres,
                addonBaseUrl = input.addonBaseUrl
            )
            addItem(item)
        }
    }

    /**
     * The only place isLoading changes; nothing else in this class sets it.
     */
    fun setLoading(value: Boolean) {
        _isLoading.value = value
    }

}
