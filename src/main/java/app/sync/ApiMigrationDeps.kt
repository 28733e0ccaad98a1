/*
 * Bundles a data store provider, an episode syncer and the watch-progress sync service with the
 * boolean preferences key that records whether the API migration has already run.
 */
package app.sync

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import com.alsario.tvv3.data.local.DataStoreProvider
import com.alsario.tvv3.data.local.EpisodeSyncer

class ApiMigrationDeps(
    val factory: DataStoreProvider,
    val watchedItemsPreferences: EpisodeSyncer,
    val watchProgressSyncService: WatchProgressSyncService,
) {
    /** Boolean flag key used by the migration. */
    val migratedFlag: Preferences.Key<Boolean> = booleanPreferencesKey("migrated_to_api_v1")
}
