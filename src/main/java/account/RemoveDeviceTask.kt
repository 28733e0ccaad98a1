/*
 * Removes one linked device for the account screen (ActionRunner kind 24): calls the API's
 * device-removal route and then drops the device from the view model's linked-device lists (the
 * devices state's and the form state's, which loadUserDevices fills and the account page lists). A
 * failed response or a thrown error is written to devicesError instead.
 */
package account

import app.account.DeviceLinkViewModel
import app.account.ManagedDeviceUi
import app.errors.toUserMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RemoveDeviceTask(
    @JvmField val viewModel: DeviceLinkViewModel,
    @JvmField val deviceId: String,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.devicesState.update { it.copy(isLoadingDevices = true, devicesError = null) }
        runCatching { viewModel.api.unregisterDevice(deviceId) }
            .onSuccess { response ->
                val raw = response.raw()
                if (!raw.isSuccessful) {
                    val message = viewModel.errorMessage(response.errorBody()?.string(), raw.code, raw.message)
                    viewModel.devicesState.update { it.copy(isLoadingDevices = false, devicesError = message) }
                    return
                }
                viewModel.uiState.update { it.copy(deviceLimitDevices = it.deviceLimitDevices.filterNot { device -> (device as? ManagedDeviceUi)?.id == deviceId }) }
                viewModel.devicesState.update {
                    it.copy(
                        linkedDevices = it.linkedDevices.filterNot { device -> (device as? ManagedDeviceUi)?.id == deviceId },
                        isLoadingDevices = false,
                        devicesError = null,
                    )
                }
            }
            .onFailure { e ->
                viewModel.devicesState.update { it.copy(isLoadingDevices = false, devicesError = e.toUserMessage(viewModel.context)) }
            }
    }
}
