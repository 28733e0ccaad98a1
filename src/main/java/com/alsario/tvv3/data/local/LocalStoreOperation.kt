/*
 * Holds helpers that edit stored preferences and one that finishes an app-update download. The two
 * removal methods read a collection from the given MutablePreferences, filter it, and write the
 * result back under the same key. launchSyncJobs starts two coroutines on a caller scope.
 * finishDownload runs its integrity, signature and rename steps in order and stops at the first
 * failure.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.MutablePreferences
import app.slots.ActionRunner
import app.update.DownloadedApk
import app.update.UpdateViewModel
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.WatchedItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import playback.PlaybackSession
import release.AppUpdate
import sources.SourceItem
import tracks.TrackSelection

internal class LocalStoreOperation {

    internal suspend fun removeWatchedEntries(
        localStoreOperation: MutablePreferences,
        localStoreSync: SyncStateMachine,
        tombstones: List<Pair<Int, Int>>,
        contentId: String,
        clearedAt: String
    ) {
        // A missing value is parsed as an empty map, so clearing when nothing is stored writes
        // back an empty map.
        val existingRaw = localStoreOperation.get(localStoreSync.prefKey)
        val updated = localStoreSync.parseMap(existingRaw ?: "{}").toMutableMap()
        // Each (season, episode) pair becomes a key that also carries contentId and clearedAt; a
        // pair with no stored entry changes nothing.
        tombstones.forEach { (season, episode) ->
            updated.remove(localStoreSync.makeKey(season, episode, contentId, clearedAt))
        }
        // Also drop the entry stored for the content without season and episode.
        updated.remove(localStoreSync.makeKey(null, null, contentId, clearedAt))
        localStoreOperation.set(
            localStoreSync.prefKey,
            localStoreSync.mapAdapter.toJson(updated)
        )
    }

    internal suspend fun removeMatchingSelection(
        localStoreOperation: MutablePreferences,
        contentKey: OwnerLoader,
        contentId: String,
        clearedSeason: Int?,
        clearedEpisode: Int?
    ) {
        val existing: Set<String> =
            (localStoreOperation.get(contentKey.prefKey) as Set<String>?) ?: emptySet()
        // Keeps an entry unless it decodes to an item with equal contentId, season and episode.
        // Clearing season 1 episode 2 keeps season 1 episode 3, and a null season only matches a
        // stored null.
        val retained = existing.filter { sourceKey: String ->
            val parsed = runCatching {
                contentKey.store.get(
                    WatchedItem::class.java,
                    sourceKey
                )
            }
                .getOrNull() as WatchedItem?
            !(parsed != null && parsed.contentId == contentId && parsed.season == clearedSeason && parsed.episode == clearedEpisode)
        }
        localStoreOperation.set(contentKey.prefKey, retained.toSet())
    }

    internal fun launchSyncJobs(
        persistenceScope: CoroutineScope,
        userPrefs: PlaybackSession,
        localStoreOperation: TrackSelection,
        localStoreInit: SourceItem,
        initializationComplete: ActionRunner
    ): Job {
        // This job is not returned, so cancelling the returned Job leaves the background sync
        // running.
        persistenceScope.launch {
            localStoreInit.runBackgroundSync(userPrefs, localStoreOperation)
        }
        return persistenceScope.launch {
            initializationComplete.runSyncCoroutine(
                userPrefs
            )
        }
    }

    internal suspend fun finishDownload(
        appVendorOperation: UpdateViewModel,
        appReleaseOperation: AppUpdate,
        appReleaseMetadata: DownloadedApk,
        appReleaseBinary: File,
        appReleaseBinaryPath: File
    ): String? {
        // A non-null result is an error message and returns before the signature check.
        val hashError = appVendorOperation.checkIntegrity(
            appReleaseOperation.version, appReleaseBinary, appReleaseOperation.sha256,
            appReleaseOperation.size
        )
        if (hashError != null) return hashError

        // requirePinnedCert is true when either forceReinstall or fetchedWithoutPin is true.
        appVendorOperation.verifyInstalledSignature(
            appReleaseBinary,
            requirePinnedCert = appReleaseOperation.forceReinstall || appReleaseMetadata.fetchedWithoutPin
        )?.let { return it }

        // Null means success; a failed rename returns the localized missing-file message.
        return if (appReleaseBinary.renameTo(appReleaseBinaryPath)) null else appVendorOperation.context.getString(
            R.string.update_downloaded_file_missing
        )
    }
}
