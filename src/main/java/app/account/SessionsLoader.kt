/*
 * Fills one of two parts of DeviceLinkViewModel state, chosen by kind: 0 loads the OIDC sign-in
 * button label into formState, and any other value loads the linked-device list into devicesState.
 * Both paths catch request errors and write the outcome into the owner's state flows rather than
 * returning it.
 */
package app.account

import app.error.ErrorMessages
import com.selvemex.tv.R
import kotlinx.coroutines.flow.update

class SessionsLoader(
    private val kind: Int,
    private val owner: DeviceLinkViewModel,
) {
    suspend fun run() {
        if (kind == 0) loadOidcHint() else loadSessions()
    }

    private suspend fun loadOidcHint() {
        // Any thrown error, failed response, missing body or disabled config yields null, which
        // clears the hint.
        val label = runCatching {
            val r = owner.api.getOidcConfig()
            val c = r.body()
            if (r.raw().isSuccessful && c != null && c.enabled) {
                // Falls back to a generic label when the server provides none
                c.buttonLabel?.trim()?.takeIf { it.isNotEmpty() } ?: "SSO"
            } else null
        }.getOrNull()
        owner.formState.update { it.copy(oidcHintLabel = label) }
    }

    private suspend fun loadSessions() {
        val context = owner.context
        // Sets the loading flag and clears any old error before the request, so every branch below
        // must reset isLoadingDevices.
        owner.devicesState.update { it.copy(isLoadingDevices = true, devicesError = null) }

        runCatching { owner.api.getSessions() }
            .onFailure { throwable ->
                owner.devicesState.update {
                    it.copy(
                        isLoadingDevices = false,
                        devicesError = ErrorMessages.messageForThrowable(throwable, context),
                    )
                }
            }
            .onSuccess { response ->
                if (!response.raw().isSuccessful) {
                    // The error body is read as text and handed, with the HTTP code and message,
                    // to the owner's apiError to build the shown error.
                    val body = response.errorBody()?.string()
                    owner.devicesState.update {
                        it.copy(
                            isLoadingDevices = false,
                            devicesError = owner.apiError(body, response.raw().code, response.raw().message),
                        )
                    }
                    return
                }

                // A null body or session list yields an empty list, and the shown time is
                // lastSeenAt, or createdAt when that is null.
                val devices = response.body()?.sessions.orEmpty().map { d ->
                    ManagedDeviceUi(
                        id = d.id,
                        deviceName = d.deviceName?.takeIf { it.isNotBlank() }
                            ?: context.getString(R.string.account_unknown_device),
                        createdAt = owner.formatTimestamp(d.lastSeenAt ?: d.createdAt),
                        isCurrent = d.isCurrent,
                        expired = d.expired,
                    )
                }

                owner.devicesState.update {
                    it.copy(linkedDevices = devices, isLoadingDevices = false, devicesError = null)
                }
            }
    }

}
