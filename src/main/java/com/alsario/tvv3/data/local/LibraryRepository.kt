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
                )
            )
        }
    }
}
