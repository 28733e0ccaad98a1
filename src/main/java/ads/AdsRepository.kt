/*
 * Holds the ads config as a StateFlow, starting from a default AdsConfig, and sends ad events to
 * the AlsaRio API without letting failures reach callers.
 */
package ads

import android.util.Log
import app.account.AlsaRioApiService
import com.alsario.tvv3.domain.model.AdEvent
import com.alsario.tvv3.domain.model.AdsConfig
import com.alsario.tvv3.alsario.AlsaRioAdEventRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class AdsRepository(
    private val api: AlsaRioApiService,
) {
    private val configState = MutableStateFlow(AdsConfig())
    val configFlow: StateFlow<AdsConfig> = configState.asStateFlow()

    suspend fun reportEvent(adId: Long, event: AdEvent, deviceType: String) {
        // The call runs on the IO dispatcher; any exception is logged and dropped, so reportEvent
        // always returns normally.
        withContext<Unit>(Dispatchers.IO) {
            runCatching { api.postAdEvent(AlsaRioAdEventRequestDto(adId, event.key, deviceType)) }
                .onFailure { Log.w("AdsRepository", "Failed to report ad event", it) }
        }
    }
}
