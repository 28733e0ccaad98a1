/*
 * Reacts to each auth state emitted into it by resetting or starting sync on the shared
 * ContentFlow. Sign-out clears all sync bookkeeping, and a full account requests a sync for its
 * user id.
 */
package app.sync

import com.alsario.tvv3.domain.model.AuthState
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class AuthStateCollector(
    private val owner: ContentFlow
) : FlowCollector<AuthState> {
    suspend fun handleAuthState(authState: AuthState) {
        when (authState) {
            is AuthState.Loading -> Unit
            is AuthState.SignedOut -> {
                owner.syncMutex.withLock {
                    // This waits for the running job to finish cancelling before the state is
                    // cleared, all while holding syncMutex.
                    owner.syncJob?.cancelAndJoin()
                    owner.syncJob = null
                    owner.lastSyncedKey = null
                    owner.lastSyncForced = false
                    owner.forceSyncPending = false
                    owner.forceFullRefresh = true
                    owner.queuedSyncKey = null
                    owner.queuedSyncForce = false
                }
            }
            is AuthState.FullAccount -> {
                val shouldForce = owner.forceSyncPending
                // Reset defaults to true, and only a pending force lets forceFullRefresh decide.
                // For example, pending with forceFullRefresh false gives requestSync(id, true,
                // false).
                val resetSync = if (shouldForce) owner.forceFullRefresh else true
                val syncQueued = owner.requestSync(authState.userId, shouldForce, resetSync)
                if (shouldForce && syncQueued) {
                    owner.forceSyncPending = false
                }
            }
        }
    }

    override suspend fun emit(value: AuthState) {
        handleAuthState(value)
    }
}
