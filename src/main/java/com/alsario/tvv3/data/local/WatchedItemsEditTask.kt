/*
 * An edit of a profile's watched-items store, by kind. Kind 0 (WatchedItemsMigration) queues the
 * ops it holds as pending watched ops, as EpisodeSyncer.enqueue does on the active profile's store.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.alsario.tvv3.domain.model.WatchedPendingOp

class WatchedItemsEditTask(
    private val store: EpisodeSyncer,
    private val ops: List<WatchedPendingOp>,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) = when (kind) {
        0 -> WatchedItemsPrefsSyncs.pruneOverflowed(store, ops)(p4.b_2(prefs))
        else -> throw IllegalArgumentException("kind $kind")
    }
}
