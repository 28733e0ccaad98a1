/*
 * Runs one device-link action for the view model passed as owner and reports progress and results
 * through its formState. Mode 0 requests a fresh link code, stores the resulting PIN in the device
 * preferences and hands the request token to startDeviceLinkPolling. Any other mode cancels the
 * owner's loginJob, asks the backend to remove this device and then forces refreshLinkStatus.
 * Steps run in sequence inside the caller's coroutine, and both branches turn any failure into a
 * codeError message instead of throwing.
 */
package app.account

import androidx.core.content.edit
import app.error.ErrorMessages
import com.selvemex.tv.R
import com.alsario.tvv3.alsario.AlsaRioDeviceLinkRegenerateRequestDto
import com.alsario.tvv3.alsario.AlsaRioSelfRemoveDeviceRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DeviceLinkCoroutine(
    private val owner: DeviceLinkViewModel,
    private val deviceId: String,
    private val deviceName: String,
    private val pin: String,
    private val mode: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            // The loading flag is set and old messages are cleared before the request, so the form
            // shows progress while the call is suspended.
            0 -> with(owner) {
                formState.update { current ->
                    current.copy(
                        isCodeLoading = true,
                        codeMessage = null,
                        codeError = null,
                    )
                }
                // Starts as the supplied PIN and is sent with the request; it is replaced only if
                // the response carries a non-blank pinCode.
                var effectivePin = pin
                runCatching {
                    val requestDto = AlsaRioDeviceLinkRegenerateRequestDto(
                        deviceId = deviceId,
                        deviceName = deviceName,
                        pinCode = effectivePin,
                    )
                    val response = api.regenerateDeviceLink(requestDto = requestDto)
                    // A non-2xx response becomes an exception whose text errorMessage builds from
                    // the error body, status code and status message. onFailure then reports it
                    // the same way as any thrown error.
                    if (!response.isSuccessful) {
                        throw IllegalStateException(
                            errorMessage(
                                response.errorBody()?.string(),
                                response.code(),
                                response.message(),
                            ),
                        )
                    }
                    // A successful response still fails when the body is null or its requestToken
                    // is null or blank, so onSuccess always receives a non-blank token.
                    response.body()
                        ?.takeIf { !it.requestToken.isNullOrBlank() }
                        ?: throw IllegalStateException(context.getString(R.string.auth_error_invalid_regenerated_code_response))
                }.onSuccess { linkResponse ->
                    effectivePin = linkResponse.pinCode?.takeIf { it.isNotBlank() } ?: effectivePin
                    // The effective PIN is saved under link_pin before the state update. For
                    // example, a request with "1234" answered with pinCode "5678" stores "5678",
                    // while a blank pinCode keeps "1234".
                    deviceIdentity.prefs.edit { putString("link_pin", effectivePin) }
                    // The short code shown falls back to deviceName when the response has none.
                    // isCodePolling is switched on in the same update that clears loading.
                    formState.update { current ->
                        current.copy(
                            shortDeviceCode = linkResponse.shortCode?.takeIf { it.isNotBlank() } ?: deviceName,
                            devicePin = effectivePin,
                            codeRequestToken = linkResponse.requestToken.orEmpty(),
                            codeStatus = linkResponse.status.orEmpty(),
                            isCodeLoading = false,
                            isCodePolling = true,
                            codeMessage = null,
                            codeError = null,
                        )
                    }
                    startDeviceLinkPolling(requestToken = linkResponse.requestToken.orEmpty())
                }.onFailure { throwable ->
                    formState.update { current ->
                        current.copy(
                            isCodeLoading = false,
                            codeMessage = null,
                            codeError = ErrorMessages.messageForThrowable(
                                throwable = throwable,
                                context = context
                            ),
                        )
                    }
                }
            }

            else -> owner.apply {
                // The owner's current loginJob is cancelled and its reference cleared before the
                // removal request is sent.
                loginJob?.cancel()
                loginJob = null
                formState.update { current ->
                    current.copy(
                        codeError = null,
                        isRemovingDevice = true,
                    )
                }
                runCatching {
                    // The removal request reuses deviceName as operatorName and sends the supplied
                    // PIN, not the one saved under link_pin.
                    val requestDto = AlsaRioSelfRemoveDeviceRequestDto(
                        deviceId = deviceId,
                        deviceName = deviceName,
                        pinCode = pin,
                        operatorName = deviceName,
                    )
                    val response = api.selfRemoveDevice(requestDto = requestDto)
                    if (!response.isSuccessful) {
                        throw IllegalStateException(
                            errorMessage(
                                response.errorBody()?.string(),
                                response.code(),
                                response.message(),
                            ),
                        )
                    }
                }.onSuccess {
                    // Clearing the request token and status and turning isCodePolling off resets
                    // the code state before refreshLinkStatus runs with forceRefresh.
                    formState.update { current ->
                        current.copy(
                            codeRequestToken = "",
                            codeStatus = "",
                            isCodePolling = false,
                            codeMessage = context.getString(R.string.auth_gate_remove_device_success),
                            codeError = null,
                            isRemovingDevice = false,
                        )
                    }
                    refreshLinkStatus(forceRefresh = true)
                }.onFailure { throwable ->
                    formState.update { current ->
                        current.copy(
                            codeError = ErrorMessages.messageForThrowable(
                                throwable = throwable,
                                context = context
                            ),
                            isRemovingDevice = false,
                        )
                    }
                }
            }
        }
    }
}
