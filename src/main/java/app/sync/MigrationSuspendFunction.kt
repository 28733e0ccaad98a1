/*
 * Runs two one-time migrations per profile, pushing library items and watch progress into their
 * sync services. Each method first reads a boolean flag from a profile-scoped DataStore and
 * returns early if it is set, so calls after one finished pass do nothing. Otherwise it filters
 * items through a lookup, sends them one at a time, logs each failure, and writes the flag once
 * the loop ends.
 */
package app.sync

import android.util.Log
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import p4.get
import p4.set

class MigrationSuspendFunction(
    private val profileId: Int
) {
    suspend fun migrateLibrary(dependencies: MigrationDependencies) {
        with(dependencies) {
            val store = factory.getDataStore(profileId, "library_migration")
            // A missing key counts as not yet migrated.
            if (store.data.first()[migratedFlag] ?: false) return

            val items = libraryPreferences.getAll(profileId)
            var migrated = 0
            var skipped = 0
            var failed = 0

            items.forEach { item ->
                if (bh.s_2.u0(item.id) == null) {
                    skipped += 1
                    return@forEach
                }
                val result = libraryApiSyncService.syncItem(item)
                if (result.isSuccess) {
                    migrated += 1
                }
                // A failed Result is logged with its exception and does not stop the loop.
                result.exceptionOrNull()?.let { throwable ->
                    failed += 1
                    Log.w(
                        "LibraryMigration",
                        "profile=$profileId failed to migrate contentId=${item.id}",
                        throwable,
                    )
                }
            }

            // The flag is written even when some items failed, so those items are not retried on
            // later calls.
            store.edit { it[migratedFlag] = true }
        }
    }

    suspend fun migrateWatchProgress(dependencies: WatchProgressMigrator) {
        with(dependencies) {
            val store = factory.getDataStore(profileId, "watch_progress_migration")
            if (store.data.first()[migrationFlag] ?: false) return

            val items = watchProgressPreferences.fetchAll(profileId)
            var migrated = 0
            var skipped = 0
            var failed = 0

            // Only the map's values are migrated, and its keys are ignored.
            items.values.forEach { item ->
                if (a.a_2.V(item.contentId) == null) {
                    skipped += 1
                    return@forEach
                }
                val result = watchProgressSyncService.saveProgressOnce(item)
                if (result.isSuccess) {
                    migrated += 1
                }
                result.exceptionOrNull()?.let { throwable ->
                    failed += 1
                    Log.w(
                        "WatchProgressMigration",
                        "profile=$profileId failed to migrate contentId=${item.contentId}",
                        throwable,
                    )
                }
            }

            store.edit { it[migrationFlag] = true }
        }
    }
}
