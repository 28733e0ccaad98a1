/*
 * Moves a profile's stored watched items into pending watched ops, at most once per profile. A
 * flag in the profile's migration store short-circuits with true, and a missing flag counts as not
 * migrated. Otherwise every item becomes an op stamped with the same current time. Ops the sync
 * service does not return as enqueued are written back to the watched-items store. The flag is set
 * only when none remain, so a partial run repeats on the next call.
 */
package app.sync

import androidx.datastore.preferences.core.edit
import app.common.SingleCaptureTask
import com.alsario.tvv3.data.local.WatchedItemsEditTask
import com.alsario.tvv3.data.local.key
import com.alsario.tvv3.domain.model.WatchedPendingOp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Moves the old watched items of a profile into pending ops, once per profile. */
class WatchedItemsMigration(
    val deps: ApiMigrationDeps,
    val profileId: Int,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val watchedItemsPreferences = deps.watchedItemsPreferences
        val migration = deps.factory.create(profileId, "watched_items_migration")
        val isMigrated = migration.data.first()[deps.migratedFlag]
        if (isMigrated == true) return true

        val oldItems = watchedItemsPreferences.load(profileId)
        val now = System.currentTimeMillis()
        val ops = oldItems.map { w ->
            WatchedPendingOp(w.contentId, w.contentType, w.season, w.episode, null, true, now)
        }

        val enqueued = deps.watchProgressSyncService.enqueueOps(ops) as List<WatchedPendingOp>
        val enqueuedKeys = enqueued.map { op -> op.key }.toSet()
        // Matching is by key, so if ops A, B and C are sent and A and C come back, remaining holds
        // only B.
        val remaining = ops.filter { op -> op.key !in enqueuedKeys }

        if (remaining.isNotEmpty()) {
            watchedItemsPreferences.factory
                .create(profileId, "watched_items_preferences")
                .edit(WatchedItemsEditTask(watchedItemsPreferences, remaining, 0))
        }

        val migrated = remaining.isEmpty()
        if (migrated) {
            migration.edit(SingleCaptureTask(14, deps))
        }
        return migrated
    }
}
