/*
 * Forces a resetting sync for the account's user id, and clears the pending force only when
 * requestSync returns true.
 */
package app.sync

import com.alsario.tvv3.domain.model.AuthState

class FullAccountSyncLambda(
    private val owner: ContentFlow,
    private val account: AuthState.FullAccount
) {
    suspend operator fun invoke() {
        val syncQueued = owner.requestSync(account.userId, true, true)
        if (syncQueued) {
            owner.forceSyncPending = false
        }
    }
}
