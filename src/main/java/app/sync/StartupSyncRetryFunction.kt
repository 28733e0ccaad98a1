/*
 * Runs the owner's startup sync with retries, then replays any sync request that was queued
 * meanwhile. A success records the synced key and force flag on the owner.
 */
package app.sync

import android.util.Log
import kotlinx.coroutines.delay

class StartupSyncRetryFunction(
    private val owner: ContentFlow,
    private val forceSync: Boolean,
    private val profileId: String,
    private val memberId: String
) {
    suspend fun run() {
        val maxAttempts = 3
        var attempt = 1
        var succeeded = false

        var result = owner.runStartupSync(forceSync)
        while (true) {
            if (result.isSuccess) {
                succeeded = true
                owner.lastSyncedKey = profileId
                owner.lastSyncForced = forceSync
                break
            }

            Log.w(
                "StartupSyncService",
                "Startup sync attempt $attempt failed for key=$profileId",
                result.exceptionOrNull(),
            )
            // Waits three seconds between attempts but not after the third, so three failures add
            // about six seconds of delay.
            if (attempt < maxAttempts) {
                delay(3_000L)
            }
            if (attempt == maxAttempts) {
                break
            }
            attempt += 1
            result = owner.runStartupSync(forceSync)
        }

        val queuedKey = owner.queuedSyncKey
        if (queuedKey != null) {
            val queuedForce = owner.queuedSyncForce
            owner.queuedSyncKey = null
            owner.queuedSyncForce = false
            // Requests again if all attempts failed, if the queued key differs from the last
            // synced one, or if a forced request arrived after an unforced sync.
            if (!succeeded || queuedKey != owner.lastSyncedKey || (queuedForce && !owner.lastSyncForced)) {
                owner.requestSync(memberId, true, queuedForce)
            }
        }
    }
}
