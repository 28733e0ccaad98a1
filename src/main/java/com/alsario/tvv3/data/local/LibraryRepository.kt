/*
 * Queues library operations for later by storing each one as a JSON string in a per-profile
 * preferences DataStore named "library_pending_ops". Writes always go to the active profile's
 * store, while reads take an explicit profile id, so any profile's queue can be read.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import app.profile.ProfileManager
import app.serialization.JsonParser

typealias LibraryPendingOpsPreferences = LibraryRepository
typealias PendingLibraryOpStore = LibraryRepository

class LibraryRepository(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    val cache = JsonParser()
    // Pending operations are kept as a set of JSON-encoded entries.
    val pendingOps = stringSetPreferencesKey("pending_ops")
    /**
     * Entries that fail to parse become null and are dropped by mapNotNull, so one bad entry does
     * not fail the whole read.
     */
    fun findEntry(raw: String): PendingLibraryOp? =
        runCatching { cache.fromJson(
            PendingLibraryOp::class.java,
            raw
        ) }.getOrNull()

    suspend fun getPendingItems(profileId: Int): List<PendingLibraryOp> = factory.getDataStore(profileId, "library_pending_ops").data.first()[pendingOps].orEmpty().mapNotNull(::findEntry)

    suspend fun addPendingOp(
        itemId: String,
        itemType: String
    ) {
        factory.getDataStore(
            profileManager.state.activeProfileId.value,
            "library_pending_ops"
        ).edit {
            // Because the queue is a string set, adding an op that encodes to an existing JSON
            // string leaves the set unchanged.
            it[pendingOps] = it[pendingOps].orEmpty() + cache.toJson(
                PendingLibraryOp(
                    itemId,
                    itemType,
                    isAdd = true,
                    item = null,
                )
            )
        }
    }

    val dataStores: DataStoreProvider get() = factory

    suspend fun getPendingOps(): List<PendingLibraryOp> = getPendingItems(profileManager.state.activeProfileId.value)

    /** A newer op for the same id and type replaces the queued one, so only the last change is replayed. */
    suspend fun enqueue(op: PendingLibraryOp) {
        factory.getDataStore(
            profileManager.state.activeProfileId.value,
            "library_pending_ops"
        ).edit {
            val kept = it[pendingOps].orEmpty().filterNot { raw ->
                findEntry(raw)?.let { queued -> queued.id == op.id && queued.type == op.type } ?: false
            }
            it[pendingOps] = kept.toSet() + cache.toJson(op)
        }
    }

    /** Drops the queued ops of the item once its change reached the backend. */
    suspend fun removePendingOp(itemId: String, itemType: String) {
        factory.getDataStore(
            profileManager.state.activeProfileId.value,
            "library_pending_ops"
        ).edit {
            it[pendingOps] = it[pendingOps].orEmpty().filterNot { raw ->
                findEntry(raw)?.let { queued -> queued.id == itemId && queued.type == itemType } ?: false
            }.toSet()
        }
    }

    suspend fun clear(profileId: Int) {
        factory.getDataStore(profileId, "library_pending_ops").edit { it.clear() }
    }
}
