/*
 * Resets the account settings screen after a sign-out, or else collects the view model's session.
 * With a nonzero variant it joins the link and poll jobs, runs the logout coroutine on the given
 * context, then rewrites the form state with fresh device identity values. With variant zero it
 * only collects the session flow.
 */
package app.account

import app.detail.StateCollector
import kotlinx.coroutines.withContext

class AccountSettingsLoader(private val viewModel: DeviceLinkViewModel, private val variant: Int) {
    suspend fun run() {
        if (variant != 0) {
            viewModel.awaitLinkJob()
            viewModel.awaitPollJob()
            val coordinator = viewModel.signOutCoordinator
            withContext(hh.o1_2.g, LogoutCoroutine(coordinator, null, 2))
            val deviceIdentity = viewModel.deviceIdentity; val _uiState = viewModel.formState
            // Retries the compare-and-set until no other writer has changed the form state between
            // the read and the write.
            while (true) {
                val _current = _uiState.value
                // Components 1, 2, 19 and 22 keep their current values; the rest are reset.
                val _updated = _current.copy(_current.component1(), _current.component2(), deviceIdentity.getDeviceId(), DeviceIdentity.deviceModelName(), deviceIdentity.getLinkCode(), deviceIdentity.getLinkPin(), "", "", false, false, null, null, false, null, false, emptyList(), null, null, _current.component19(), null, false, _current.component22())
                if (_uiState.compareAndSet(_current, _updated)) break
            }
            // A plain assignment replaces the whole devices state with defaults, which clears
            // linked devices and every password field.
            val _devicesState = viewModel.devicesState; _devicesState.value = AlsaRioAccountSettingsUiState()
        } else {
            viewModel.session.collect(StateCollector(10, viewModel))
        }
    }
}
