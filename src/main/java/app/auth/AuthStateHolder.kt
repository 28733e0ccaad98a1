/*
 * Maps the auth store's local repository flow to a StateFlow of AuthState, so readers can take the
 * current state at once, and checks that state for a full account.
 */
package app.auth

import com.alsario.tvv3.domain.model.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.account.AlsaRioAuthStore

class AuthStateHolder(alsaRioAuthStore: AlsaRioAuthStore) {

    /**
     * Started eagerly, so collection begins at construction; readers see Loading until the first
     * mapped value arrives, and equal consecutive states are emitted once.
     */
    val authState: StateFlow<AuthState> = alsaRioAuthStore.localRepository
        .map { it.toAuthState() }
        .distinctUntilChanged()
        .stateIn(
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
            started = SharingStarted.Eagerly,
            initialValue = AuthState.Loading,
        )

    /**
     * Reads a snapshot of the current value, so it is false while still Loading.
     */
    val isFullAccount: Boolean get() = authState.value is AuthState.FullAccount
}
