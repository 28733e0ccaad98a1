/*
 * Runs one of the main activity's long-running coroutine jobs, chosen by kind. Kind 0 preloads and
 * then requests the app-open ad. Kind 1 collects kiosk-mode changes, kind 2 does so only while the
 * activity is resumed, and other kinds collect profile-lock signals. Emitted values are handled by
 * MainFlowCollector kinds 0 and 1.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.domain.model.AdRequestContext
import com.alsario.tvv3.domain.model.AdSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Coroutine work the main activity starts; [kind] selects which job runs. */
class MainLaunchJob(
	private val activity: MainActivity,
	private val kind: Int,
) {
	suspend fun run() {
		when (kind) {
			0 -> {
				// Let the ads controller finish its IO work, then request the app-open ad.
				val adsController = activity.adsController
				val repository = adsController.repository
				val unitId = adsController.deviceType
				// The ad request below waits until this preload returns.
				withContext(Dispatchers.IO) { repository.preload(unitId) }
				activity.adRequestLimiter.canShowAd(AdSlot.APP_OPEN, AdRequestContext())
			}
			1 -> activity.kioskModeDataStore.kioskModeFlow.collect(MainFlowCollector(activity, 0))
			// Job 1 restarts each time the activity reaches RESUMED and is cancelled when it
			// leaves that state.
			2 -> activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				MainLaunchJob(activity, 1).run()
			}
			else -> activity.profileLockSignal.events.collect(MainFlowCollector(activity, 1))
		}
	}
}
