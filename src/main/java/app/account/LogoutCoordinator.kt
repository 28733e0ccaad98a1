/*
 * Clears per-profile local data when the user logs out, then falls back to the default profile and
 * deletes every other local profile. Each action runs through runLoggedStep, which catches and
 * logs any exception so that later steps still run. The order is fixed: clear the data for every
 * profile, activate the default, then delete the rest.
 */
package app.account

import timber.log.Timber

import java.util.concurrent.CancellationException

class LogoutCoordinator(
    val authStore: AuthStore,
    val secureSessionCoordinator: app.player.SecureSessionManager,
    private val watchProgressSyncService: app.sync.WatchProgressRepository,
    private val watchProgressPreferences: com.alsario.tvv3.data.local.WatchProgressPreferences,
    private val watchedItemsPreferences: com.alsario.tvv3.data.local.WatchedItemsPreferences,
    private val profileManager: app.profile.ProfileManager,
    val adultUnlockSession: com.alsario.tvv3.profile.AdultUnlockSession,
    val pushRegistrar: app.push.PushRegistrar,
    private val libraryPreferences: com.alsario.tvv3.data.local.LibraryItemStore,
    private val libraryPendingOpsPreferences: com.alsario.tvv3.data.local.LibraryPendingOpsPreferences
) {
    /** The account a sign-in in progress is for, set before its login is saved. */
    @Volatile
    var preparedUserId: Long? = null

    fun prepareForUser(userId: Long?) {
        preparedUserId = userId
    }

    /** Sends the progress kept on this device to the backend before sign-out clears it. */
    suspend fun flushWatchedProgress() {
        watchProgressSyncService.uploadPending(watchProgressPreferences.getAll())
    }

    suspend fun removeLocalProfiles() {
        val localProfileIds = profileManager.localProfiles.value
            .map { it.id }
        // Profile 1 is always included, so the default profile's data is cleared even if neither
        // source lists it. The set drops duplicates; for example, local [1, 3] and ids [3, 5] give
        // {1, 3, 5}.
        val profileIds = (localProfileIds + profileManager.profileIds.value + 1).toSet()
        profileIds
            .forEach { profileId ->
                runLoggedStep("clear local account data") {
                    watchProgressPreferences.clear(profileId)
                    watchedItemsPreferences.clear(profileId)
                    libraryPreferences.clear(profileId)
                    libraryPendingOpsPreferences.clear(profileId)
                }
            }
        // Runs after all data is cleared and before any profile is deleted.
        runLoggedStep("activate default profile") {
            profileManager.activateDefaultMaterializedProfile()
        }
        // Profile 1 is the default profile and is kept.
        profileIds
            .filter { it != 1 }
            .forEach { profileId ->
                runLoggedStep("delete local profile") {
                    profileManager.deleteLocalProfile(profileId)
                }
            }
    }

    // A failing step is only logged so the remaining cleanup still runs.
    suspend fun runLoggedStep(step: String, block: suspend () -> Unit) {
        // The caller never sees an exception from the block; at most, a warning naming the step is
        // logged.
        try {
            block()
        } catch (e: CancellationException) {
            Timber.w(e, "Logout step failed: %s", step)
        } catch (e: Exception) {
            Timber.w(e, "Logout step failed: %s", step)
        }
    }
}
