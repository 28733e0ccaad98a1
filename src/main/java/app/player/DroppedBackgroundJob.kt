/*
 * Runs session-manager work under its mutex, so clearing the session and setting the
 * DroppedBackground phase happen together without interleaving.
 */
package app.player

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal suspend fun SecureSessionManager.applyPolicyUnderLock() {
    mutex.withLock {
        applyPolicy()
    }
}

internal suspend fun SecureSessionManager.markDroppedBackground() {
    mutex.withLock {
        clearSession(keepLogicalSession = false)
        stateFlow.update {
            it.copy(phase = SessionPhase.DroppedBackground)
        }
    }
}
