/*
 * Keeps local downloads in line with the account's download records, using engine.getExpiryPrefs() as
 * shared state: each download's id maps to an expiry compared against System.currentTimeMillis(),
 * and 0 means none is stored. storeDownloadTime fills in a missing expiry from a single record.
 * syncDownloads reads every download from the engine's index and removes those whose stored expiry
 * has passed. It then fetches all records and acts on each remaining download by the record's
 * status: it refreshes the expiry, removes the download, or stores an expiry for a completed
 * download. refresh runs one sync in the background; observe syncs at start and on each change of
 * the active profile.
 */
package app.downloads

import app.account.MetadataEnricher
import androidx.media3.exoplayer.offline.Download
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.profile.ProfileLockSignal
import app.profile.ProfileManager

/**
 * Reconciles local downloads with the account's download records: stored
 * expiry timestamps and removal of expired, removed or orphaned downloads.
 */
class OfflineDownloadSync(
    val engine: OfflineDownloadManager,
    private val repository: MetadataEnricher,
    private val profileManager: ProfileManager,
    private val profileLockSignal: ProfileLockSignal,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Set by the Application when it wires the engine's callback and starts observe, so that
    // happens once per process.
    val started = AtomicBoolean(false)

    /** Runs one sync on scope without waiting for it; the engine calls it when a download completes. */
    fun refresh() {
        scope.launch { syncDownloads() }
    }

    /**
     * Syncs once at start and again whenever the active profile changes, since which downloads
     * count as orphaned depends on that profile. collectLatest cancels a sync still running when
     * the profile changes again.
     */
    suspend fun observe() {
        profileManager.profileState.activeProfileId.collectLatest { syncDownloads() }
    }

    /**
     * Writes only when remoteId is non-null, no expiry is stored yet, the record fetch returns
     * non-null and expiresAt parses as a Long; otherwise it returns without writing.
     */
    suspend fun storeDownloadTime(id: String, remoteId: Long?) {
        if (remoteId == null) return
        val prefs = engine.getExpiryPrefs()
        // An expiry that is already stored is kept.
        val existing = prefs.getLong(id, 0L)
        if (existing > 0L) return
        val dto = repository.fetchDownload(remoteId) ?: return
        // A non-numeric expiresAt leaves nothing stored, so a later call fetches the record again.
        val expiresMs = dto.expiresAt.toLongOrNull()
        if (expiresMs != null) {
            prefs.edit().putLong(id, expiresMs).apply()
        }
    }

    suspend fun syncDownloads() {
        // Any failure while reading the index gives an empty list instead of an exception, and use
        // closes the cursor.
        val downloads =
            runCatching {
                (engine.downloadIndex.value)
                    .getDownloads()
                    .use { cursor ->
                        buildList { while (cursor.moveToNext()) add(cursor.download) }
                    }
            }.getOrNull().orEmpty()
        if (downloads.isEmpty()) return

        val now = System.currentTimeMillis()
        val active = mutableListOf<Download>()
        downloads.forEach { download ->
            val localId = download.request.id
            val expiresMs = engine.getExpiryPrefs().getLong(localId, 0L)
            // A stored 0 never counts as expired; with expiresMs 1000 and now 2000 the download is
            // removed.
            val expired = expiresMs > 0L && expiresMs <= now
            if (expired) {
                // A failed removal is swallowed, and the download is still left out of active, so
                // it is skipped for the rest of this pass.
                runCatching {
                    engine.removeDownload(download.request.id)
                }
            } else {
                active += download
            }
        }

        if (active.isEmpty()) return

        val activeProfileId = profileManager.profileState.activeProfileId.value
        // The lock state is read once per sync, before records are fetched.
        val profileLockActive = activeProfileId in profileLockSignal.lockedProfileIds

        val metas = repository.fetchDownloads()
        // A null result ends the sync, so no download is treated as lacking a record; an empty
        // list would instead make every parsed download a removal candidate below.
        if (metas == null) return
        // For duplicate ids, associateBy keeps the last record.
        val byImdb = metas.associateBy { it.id }

        active.forEach { download ->
            val localId = download.request.id
            // Downloads whose request data does not parse, or that carry no content id, are left
            // untouched.
            val parsed = MediaItemIds.parse(download.request.data) ?: return@forEach
            val itemId = parsed.contentId ?: return@forEach
            val dto = byImdb[itemId] ?: run {
                // Downloads without an account record are removed only for the active,
                // unlocked profile that owns them.
                if (!profileLockActive && parsed.profileId == activeProfileId) {
                    runCatching {
                        engine.removeDownload(localId)
                    }
                }
                return@forEach
            }
            // lowercase makes the match case-insensitive, so "READY" is handled like "ready".
            when (dto.status.lowercase()) {
                "ready" -> {
                    val expiresMs = dto.expiresAt.toLongOrNull()
                    if (expiresMs != null) {
                        // This overwrites any stored expiry, unlike storeDownloadTime, which keeps
                        // an existing one.
                        engine.getExpiryPrefs().edit().putLong(localId, expiresMs).apply()
                    }
                }
                "expired", "removed" -> {
                    runCatching { engine.removeDownload(localId) }
                }
                else -> {
                    // For any other status, only completed downloads are handled:
                    // storeDownloadTime fetches the single record again and writes only if no
                    // expiry is stored.
                    if (download.state == Download.STATE_COMPLETED) {
                        storeDownloadTime(localId, itemId)
                    }
                }
            }
        }
    }
}
