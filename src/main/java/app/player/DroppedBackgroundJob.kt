/*
 * Runs session-manager work under its mutex, so clearing the session and setting the
 * DroppedBackground phase happen together without interleaving.
 */
package app.player

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * The job the session manager and the activity launch on the manager's scope: label 0 applies the
 * policy under the lock (a connect), label 1 clears the session and marks it DroppedBackground.
 */
class DroppedBackgroundJob(
    val manager: SecureSessionManager,
    val continuation: Continuation<*>? = null,
    val label: Int = 0,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> manager.applyPolicyUnderLock()
            else -> manager.markDroppedBackground()
        }
    }
}

internal suspend fun SecureSessionManager.applyPolicyUnderLock() {
    mutex.withLock {
        applyPolicy()
    }
}

internal suspend fun SecureSessionManager.markDroppedBackground() {
    mutex.withLock {
        clearSession(keepPolicyRefresh = false)
        stateFlow.update {
            it.copy(phase = SessionPhase.DroppedBackground)
        }
    }
}
