/*
 * Runs one startup effect chosen by kind. Kind 0 hides the loader, relocks the adult section and
 * resets the session without waiting for the reset. Kind 1 starts the session, and other kinds
 * begin syncing playback preferences.
 */
package app.di2

import com.alsario.tvv3.MainActivity
import kotlinx.coroutines.launch
import app.player.SessionPhase

/** Startup effects of the main activity; [kind] selects which effect runs. */
class MainStartupJob(
	private val activity: MainActivity,
	private val kind: Int,
) {
	suspend fun run() {
		when (kind) {
			0 -> {
				LoadingStateHolder.setLoading(false)
				activity.adultUnlockSession.unlocked.value = false
				val sessionViewModel = activity.secureSessionCoordinator
				sessionViewModel.scope.launch { sessionViewModel.disconnect() }
			}
			1 -> {
				val sessionViewModel = activity.secureSessionCoordinator
				// A session whose phase is not Idle is left running untouched.
				if (sessionViewModel.state.value.phase == SessionPhase.Idle) {
					sessionViewModel.startConnecting()
				}
			}
			else -> {
				// Start syncing playback preferences only once.
				val syncService = activity.playbackPrefsSync
				// The started flag is set before the collectors launch, so a later run on the same
				// service skips them.
				if (!syncService.started) {
					syncService.started = true
					syncService.scope.launch { syncService.collectLocalPrefs() }
					syncService.scope.launch { syncService.collectRemotePrefs() }
				}
			}
		}
	}
}
