/*
 * Keeps the signed-in account's profiles, local library, watch progress and watched items in step with the
 * backend (the DI's SyncCoordinator, case 0, which MainActivity injects as ContentFlow). It follows
 * the auth state from construction: a full account starts one startup sync per user and profile
 * (retried by StartupSyncRetryFunction), a request that arrives while one runs is queued and
 * replayed once it ends, and sign-out cancels the running sync and clears the bookkeeping.
 */
package app.sync

import android.util.Log
import app.auth.AuthStateHolder
import app.profile.ProfileManager
import com.alsario.tvv3.data.local.EpisodeSyncer
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.LibraryRepository
import com.alsario.tvv3.data.local.SyncStateMachine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

typealias ContentFlow = SyncCoordinator

class SyncCoordinator(
    val authStateHolder: AuthStateHolder,
    val watchProgressSyncService: WatchProgressRepository,
    val watchProgressMigrator: WatchProgressMigrator,
    val apiMigrationDeps: ApiMigrationDeps,
    val librarySyncService: LibrarySyncService,
    val migrationDependencies: MigrationDependencies,
    val profileSyncRepository: ProfileSyncRepository,
    val watchProgressRepository: app.library2.WatchProgressRepository,
    val libraryRepository: app.library2.LibraryRepository,
    val watchProgressPreferences: SyncStateMachine,
    val libraryPreferences: LibraryItemStore,
    val libraryPendingOpsPreferences: LibraryRepository,
    val watchedItemsPreferences: EpisodeSyncer,
    val profileManager: ProfileManager,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val syncMutex = Mutex()
    var syncJob: Job? = null
    var lastSyncedKey: String? = null
    var lastSyncForced = false
    var forceSyncPending = false
    var forceFullRefresh = true
    var queuedSyncKey: String? = null
    var queuedSyncForce = false

    init {
        scope.launch { authStateHolder.authState.collect(AuthStateCollector(this@SyncCoordinator)) }
    }

    /**
     * Starts a sync for the user's active profile, or queues it when one is running. Without
     * [force], a key already synced is not synced again. [fullRefresh] makes the startup sync
     * replace the local library with the remote one. Returns whether a sync was started or queued.
     */
    suspend fun requestSync(userId: String, force: Boolean, fullRefresh: Boolean): Boolean {
        val key = "$userId:${profileManager.activeProfileId.value}"
        val caller = currentCoroutineContext()[Job]
        return syncMutex.withLock {
            val running = syncJob
            if (running != null && running.isActive && running != caller) {
                queuedSyncKey = key
                queuedSyncForce = queuedSyncForce || fullRefresh
                return@withLock true
            }
            if (!force && key == lastSyncedKey) return@withLock false
            forceFullRefresh = false
            syncJob = scope.launch { StartupSyncRetryFunction(this@SyncCoordinator, fullRefresh, key, userId).run() }
            true
        }
    }

    /**
     * One pass of the startup sync for the active profile: the account's profiles into the local
     * store (PlaybackPrefsSync pushes the active one from it once the player settings have stood
     * 2 s), the one-time migrations, the queued
     * library changes, then the remote library (kept with the items whose add is still queued),
     * the watched marks and the continue-watching list.
     */
    suspend fun runStartupSync(fullRefresh: Boolean): Result<Unit> = try {
        profileSyncRepository.fetchProfiles()
        val profileId = profileManager.activeProfileId.value
        val migration = MigrationSuspendFunction(profileId)
        migration.migrateLibrary(migrationDependencies)
        migration.migrateWatchProgress(watchProgressMigrator)
        WatchedItemsMigration(apiMigrationDeps, profileId).invoke(scope)
        libraryRepository.flushPendingOps()
        // A remote entry that is stored already keeps its stored copy (the remote one may carry
        // no title).
        val local = libraryPreferences.getAll(profileId).associateBy { it.id to it.type.lowercase() }
        val remote = librarySyncService.refresh().getOrThrow().map { local[it.id to it.type.lowercase()] ?: it }
        if (fullRefresh) {
            val queuedAdds = libraryPendingOpsPreferences.getPendingOps().filter { it.isAdd }.mapNotNull { it.item }
            libraryPreferences.replaceWithRemote(remote, queuedAdds)
        } else {
            remote.filter { (it.id to it.type.lowercase()) !in local }.forEach { libraryPreferences.addItem(it) }
        }
        // The watched marks: the queued ones go up first, then the backend's list replaces the local one.
        watchedItemsPreferences.acknowledge(WatchProgressSyncCoroutine(watchProgressSyncService).pushWatchedOps(watchedItemsPreferences.getPendingOps(profileId)))
        watchedItemsPreferences.replaceWithRemote(pullWatched(watchProgressSyncService).getOrThrow())
        // The backend's continue-watching list (with titles and artwork) goes into the progress store home reads.
        watchProgressPreferences.saveAll(pullContinueWatching(watchProgressSyncService).getOrThrow())
        watchProgressRepository.refreshContinueWatching()
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("StartupSyncService", "Startup sync failed", e)
        Result.failure(e)
    }
}
