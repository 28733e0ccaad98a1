/*
 * Handles values from the main activity's flows, with kind choosing the handler. Kind 0 applies
 * kiosk lock-task mode from a Boolean, and kind 1 hides the loader for a numeric profile id. Kind
 * 2 checks VPN permission and ignores the value, and kind 3 launches a VPN request Intent. Each
 * handler casts the value to the type it expects, so attaching a collector to the wrong flow
 * throws ClassCastException.
 */
package app.di2

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.net.VpnService
import com.alsario.tvv3.MainActivity
import com.alsario.tvv3.core.kiosk.KioskDeviceAdminReceiver
import guard.ExternalLaunchGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/** Collector for the main activity's flows; [kind] selects how each value is handled. */
class MainFlowCollector(
	private val activity: MainActivity,
	private val kind: Int,
) : FlowCollector<Any?> {

	/**
	 * The scope is ignored, and this constructor only selects kind 3, the VPN request Intent
	 * handler.
	 */
	constructor(activity: MainActivity, scope: CoroutineScope) : this(activity, 3)

	/**
	 * The scope is ignored, and this constructor only selects kind 2, the VPN permission check.
	 */
	constructor(scope: CoroutineScope, activity: MainActivity) : this(activity, 2)

	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> {
				// Kiosk mode pins the app with lock-task mode; only a device owner may do so.
				val enabled = value as Boolean
				val dpm = activity.getSystemService(DevicePolicyManager::class.java)
				// A failing owner check counts as false, so the device policy and lock-task state
				// are left unchanged.
				val isDeviceOwner = dpm != null &&
					runCatching { dpm.isDeviceOwnerApp(activity.packageName) }.getOrDefault(false)
				if (isDeviceOwner) {
					val policyManager = activity.getSystemService(DevicePolicyManager::class.java)
					if (policyManager != null) {
						val am = activity.getSystemService(ActivityManager::class.java)
						// The current lock-task state is read first, so startLockTask is not
						// repeated while already pinned and stopLockTask runs only when pinned.
						val inLockTask = am != null && am.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
						runCatching {
							if (enabled) {
								// The VPN dialogs package is allowed so the VPN consent dialog can show.
								policyManager.setLockTaskPackages(
									ComponentName(activity, KioskDeviceAdminReceiver::class.java),
									arrayOf(activity.packageName, "com.android.vpndialogs"),
								)
								if (!inLockTask) activity.startLockTask()
							} else if (inLockTask) {
								activity.stopLockTask()
							}
						}.onFailure { Timber.w("setLockTaskPackages failed") }
					}
				}
			}
			1 -> {
				// Hide the loader when the signalled profile is the active one.
				val profileId = (value as Number).toInt()
				// Signals for any profile other than the active one leave the loader unchanged.
				if (profileId == activity.profileManager.activeProfileId.value) {
					LoadingStateHolder.setLoading(false)
				}
			}
			2 -> {
				// A null intent means VPN permission is already granted.
				val intent = runCatching { VpnService.prepare(activity) }.getOrNull()
				if (intent == null) {
					val tunnelViewModel = activity.wireguardController
					tunnelViewModel.scope.launch { tunnelViewModel.onPermissionGranted() }
				} else {
					activity.secureSessionCoordinator
					// This flag is set before the system permission screen is launched.
					ExternalLaunchGuard.pending = true
					runCatching { activity.intentLauncher.launch(intent) }
						.onFailure { activity.wireguardController.onPermissionLaunchFailed() }
				}
			}
			else -> {
				// A null Intent means no request is pending, and nothing happens.
				val intent = value as Intent?
				if (intent != null) {
					activity.secureSessionCoordinator
					ExternalLaunchGuard.pending = true
					runCatching { activity.fileLauncher.launch(intent) }.onFailure {
						// The request could not be shown: clear it and report it as not granted.
						val vpnController = activity.vpnServiceManager
						vpnController.intentFlow.value = null
						// getAndSet clears the pending permission while completing it, so a
						// waiting caller receives false only once.
						vpnController.pendingResult.getAndSet(null)?.complete(false)
					}
				}
			}
		}
	}
}
