/*
 * Wraps the kiosk PIN endpoints, exposes the stored kiosk-mode flow and reduces each call to a
 * Boolean.
 */
package app.account

import app.logging.Logger
import com.alsario.tvv3.data.local.KioskModeStore
import com.alsario.tvv3.alsario.AlsaRioVerifyKioskPinRequestDto

class KioskPinRepository(
    private val api: ApiService,
    private val kioskModeDataStore: KioskModeStore,
) {
    val kioskFlow = kioskModeDataStore.kioskModeFlow

    /**
     * An exception, a non-2xx status or a null body yields false; exceptions are also logged.
     */
    suspend fun fetchKioskStatus(): Boolean = runCatching {
        val response = api.getKioskPinStatus()
        val body = response.body()
        response.isSuccessful && body != null && body.configured
    }.onFailure { Logger.log() }.getOrDefault(false)

    /** Stores kiosk mode on or off. */
    suspend fun setKioskMode(enabled: Boolean) = kioskModeDataStore.setKioskMode(enabled)

    /**
     * True only when the server answers successfully with a body whose valid flag is set.
     */
    suspend fun verifyKioskPin(pin: String): Boolean = runCatching {
        val response = api.verifyKioskPin(AlsaRioVerifyKioskPinRequestDto(pin))
        val body = response.body()
        response.isSuccessful && body != null && body.valid
    }.onFailure { Logger.log() }.getOrDefault(false)
}
