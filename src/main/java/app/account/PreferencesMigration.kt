/*
 * For one profile, either has the profile manager migrate it, when variant is nonzero, or runs an
 * edit task on each of four per-profile preference stores. Those stores are watch progress,
 * watched items, library and library pending operations.
 */
package app.account

import app.common.PreferencesEditTask

class PreferencesMigration(private val logoutCoordinator: LogoutCoordinator, private val profileId: Int, private val variant: Int) {
    suspend operator fun invoke() {
        if (variant != 0) {
            logoutCoordinator.profileManager.migrateProfile(profileId)
        } else {
            val watchProgress = logoutCoordinator.watchProgressPreferences
            // Each store is looked up by profile id and a fixed name, then paired with an edit
            // task built on that same preferences object.
            i.c_2.q(watchProgress.dataStores.forProfile(profileId, "watch_progress_preferences"), PreferencesEditTask(7, watchProgress, null))
            val watchedItems = logoutCoordinator.watchedItemsPreferences
            i.c_2.q(watchedItems.dataStores.forProfile(profileId, "watched_items_preferences"), PreferencesEditTask(8, watchedItems, null))
            val library = logoutCoordinator.libraryPreferences
            i.c_2.q(library.dataStores.forProfile(profileId, "library_preferences"), PreferencesEditTask(4, library, null))
            val libraryPendingOps = logoutCoordinator.libraryPendingOpsPreferences
            i.c_2.q(libraryPendingOps.dataStores.forProfile(profileId, "library_pending_ops"), PreferencesEditTask(3, libraryPendingOps, null))
        }
    }
}
