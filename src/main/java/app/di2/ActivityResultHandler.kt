/*
 * Handles an activity result on MainActivity, and kind picks which controller receives it. A
 * resultCode of -1 is treated as success in every branch.
 */
package app.di2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selvemex.tv.R
import com.alsario.tvv3.MainActivity
import kotlinx.coroutines.launch

class ActivityResultHandler(val activity: MainActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (this.kind) {
            0 -> {
                // On success, the granted-permission step is launched on the wireguard controller's
                // own scope. Any other code calls onConsentDenied.
                if (result.resultCode == -1) {
                    val wireguardController = this.activity.wireguardController
                    wireguardController.scope.launch { wireguardController.onPermissionGranted() }
                } else {
                    this.activity.wireguardController.onConsentDenied()
                }
            }
            1 -> {
                val granted = result.resultCode == -1
                val vpnController = this.activity.vpnServiceManager
                // intentFlow is cleared before the deferred completes. getAndSet(null) takes the
                // pending deferred atomically, so a second result finds null and is dropped.
                vpnController.intentFlow.value = null
                val completableDeferred = vpnController.pendingResult.getAndSet(null)
                if (completableDeferred != null) {
                    completableDeferred.complete(granted)
                }
            }
            else -> {
                val updateViewModel = this.activity.viewModelLazy.value
                val resultCode = result.resultCode
                val mutableStateFlow = updateViewModel._state
                // A compareAndSet retry loop: success clears errorMessage, and any other code sets
                // the install-cancelled message.
                while (true) {
                    val value = mutableStateFlow.value
                    if (resultCode == -1) {
                        if (mutableStateFlow.compareAndSet(value, value.copy(errorMessage = null))) {
                            return
                        }
                    } else if (mutableStateFlow.compareAndSet(value, value.copy(errorMessage = this.activity.getString(R.string.update_install_cancelled)))) {
                        return
                    }
                }
            }
        }
    }
}
