/*
 * Bundles the store provider, library source and sync service that migrateLibrary uses, plus the
 * DataStore key that marks its completion.
 */
package app.sync

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.alsario.tvv3.data.local.DataStoreProvider
import com.alsario.tvv3.data.local.LibraryItemStore

class MigrationDependencies(
    val factory: DataStoreProvider,
    val libraryPreferences: LibraryItemStore,
    val libraryApiSyncService: LibrarySyncService
) {
    val migratedFlag = booleanPreferencesKey("migrated_to_api_v1")
}
