/*
 * The sign-in state a stored session stands for.
 */
package app.auth

import app.account.AlsaRioAuthSession
import com.alsario.tvv3.domain.model.AuthState

/** A full account once the session holds a user id and a device token; otherwise signed out. */
fun AlsaRioAuthSession.toAuthState(): AuthState {
    val accountId = userId?.toString()
    return if (hasDeviceToken && accountId != null) AuthState.FullAccount(accountId, displayName) else AuthState.SignedOut
}
