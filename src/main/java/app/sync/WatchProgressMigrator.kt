/*
 * Bundles the data store provider, watch progress preferences and sync service with a g_2 value
 * built from migrated_to_api_v1.
 */
package app.sync

import com.alsario.tvv3.data.local.DataStoreProvider
import com.alsario.tvv3.data.local.SyncStateMachine
import p4.g_2

class WatchProgressMigrator(
    val factory: DataStoreProvider,
    val watchProgressPreferences: SyncStateMachine,
    val watchProgressSyncService: WatchProgressSyncService,
) {
    val migrationFlag = g_2<Boolean>("migrated_to_api_v1")
}
