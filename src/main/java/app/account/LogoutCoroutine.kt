/*
 * Wraps a LogoutCoordinator and a label as a suspend callable. Every dependency is read from the
 * coordinator when it is invoked, so the registrar, secure session, unlock session and auth store
 * it exposes must be ready by then.
 */
package app.account

import app.di2.LoadingStateHolder

/**
 * Labels 0 and 1 each run a single logout step. Any other label runs the whole logout in order:
 * flush progress, unregister push token, end secure session, then reset the loading and unlock
 * state and clear the session.
 */
class LogoutCoroutine(
    val coordinator: LogoutCoordinator,
    val label: Int
) {
    suspend operator fun invoke() {
        when (label) {
            0 -> {
                // Labels 0 and 1 call their step directly, without the runLoggedStep wrapper and
                // label string that the full sequence uses.
                coordinator.pushRegistrar.unregisterToken()
            }
            1 -> {
                coordinator.secureSessionCoordinator.disconnect()
            }
            else -> {
                coordinator.runLoggedStep("flush progress") {
                    coordinator.flushWatchedProgress()
                }
                coordinator.runLoggedStep("unregister push token") {
                    coordinator.pushRegistrar.unregisterToken()
                }
                coordinator.runLoggedStep("end secure session") {
                    coordinator.secureSessionCoordinator.disconnect()
                }
                // These resets run after the three logged steps return, and they are not wrapped
                // in runLoggedStep; clearSession comes last, after the unlock flag is set back to
                // false.
                LoadingStateHolder.setLoading(false)
                coordinator.adultUnlockSession.unlocked.value = false
                coordinator.authStore.clearSession()
            }
        }
    }
}
