/*
 * Reports a detected security threat of the launch gate to the backend (user/security/report):
 * the incident type, this device's id and the device details the gate collected. Reports run on
 * the reporter's own scope, so the launch does not wait for them; getAuthKey tells the gate whether
 * there is a session to report under.
 */
package app.security

import app.account.ApiService
import app.account.AuthManager
import app.account.DeviceIdentity
import com.alsario.tvv3.alsario.AlsaRioClientIncidentRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AlsaRioSecurityReporter(
    private val authStore: AuthManager,
    private val api: ApiService,
    private val deviceIdentity: DeviceIdentity,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getAuthKey(): String? = authStore.getAuthKey()

    /** Sends one incident; true when the backend accepted it. */
    suspend fun report(event: String, additionalData: Map<String, Any?>): Boolean =
        api.reportSecurityIncident(
            AlsaRioClientIncidentRequestDto(
                incidentType = event,
                deviceId = deviceIdentity.getDeviceId(),
                details = additionalData,
            )
        ).isSuccessful
}
