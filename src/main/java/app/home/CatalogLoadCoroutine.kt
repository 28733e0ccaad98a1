/*
 * The secure session's inactivity job, launched by SecureSessionManager when the policy sets an
 * inactivity limit: it wakes when the limit could have run out, counting from the last user
 * interaction, and once the app has been idle that long it ends the session and marks it
 * DroppedInactivity.
 */
package app.home

import android.os.SystemClock
import app.player.SecureSessionManager
import app.player.SessionPhase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

class CatalogLoadCoroutine(
    val intervalMs: Long,
    val manager: SecureSessionManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val idle = SystemClock.elapsedRealtime() - manager.lastInteractionAt
            if (idle >= intervalMs) {
                manager.mutex.withLock {
                    // This job is the manager's policy-refresh job, so the clear keeps it instead
                    // of cancelling itself halfway.
                    manager.clearSession(keepPolicyRefresh = true)
                    manager.stateFlow.update { it.copy(phase = SessionPhase.DroppedInactivity) }
                }
                return
            }
            delay(intervalMs - idle)
        }
    }
}
