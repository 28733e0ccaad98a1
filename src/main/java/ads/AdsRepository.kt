/*
 * Holds the ads config as a StateFlow, starting from a default AdsConfig until preload loads it from
 * the AlsaRio API, and sends ad events to the API without letting failures reach callers.
 */
package ads

import android.util.Log
import app.account.AlsaRioApiService
import com.alsario.tvv3.domain.model.AdEvent
import com.alsario.tvv3.domain.model.AdFormat
import com.alsario.tvv3.domain.model.AdNetwork
import com.alsario.tvv3.domain.model.AdPlacement
import com.alsario.tvv3.domain.model.AdSlot
import com.alsario.tvv3.domain.model.AdsConfig
import com.alsario.tvv3.alsario.AlsaRioAdEventRequestDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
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

    /**
     * Loads the ads config for [appType] with up to three attempts and publishes it to
     * configFlow; a client error other than 429 installs the default config.
     */
    suspend fun preload(appType: String) {
        val maxAttempts = 3
        repeat(maxAttempts) { attemptIndex ->
            val result = runCatching { api.getAdsConfig(appType) }
            val response = result.getOrNull()
            val body = response?.body()
            if (response != null && response.isSuccessful && body != null) {
                // Placements whose slot, format or network key is unknown are dropped rather than
                // failing the whole config, and blank strings become null.
                val rawPlacements = body.placements.mapNotNull { dto ->
                    val slot = AdSlot.fromKey(dto.slot) ?: return@mapNotNull null
                    val format = AdFormat.fromKey(dto.format) ?: return@mapNotNull null
                    val network = AdNetwork.fromKey(dto.network) ?: return@mapNotNull null
                    AdPlacement(
                        id = dto.id,
                        slot = slot,
                        format = format,
                        network = network,
                        adUnitId = dto.adUnitId?.takeIf(String::isNotBlank),
                        vastTagUrl = dto.vastTagUrl?.takeIf(String::isNotBlank),
                        houseImageUrl = dto.houseImageUrl?.takeIf(String::isNotBlank),
                        houseClickUrl = dto.houseClickUrl?.takeIf(String::isNotBlank),
                        houseDurationSeconds = dto.houseDurationSeconds,
                        triggerEveryN = dto.triggerEveryN.coerceAtLeast(1),
                        firstTriggerAfterN = dto.firstTriggerAfterN.coerceAtLeast(0),
                        delaySeconds = dto.delaySeconds.coerceAtLeast(0),
                        minIntervalSeconds = dto.minIntervalSeconds.coerceAtLeast(0),
                        maxPerSession = dto.maxPerSession.coerceAtLeast(0),
                        maxPerDay = dto.maxPerDay.coerceAtLeast(0),
                        midRollIntervalSeconds = dto.midRollIntervalSeconds.coerceAtLeast(0),
                        skippable = dto.skippable,
                        skipAfterSeconds = dto.skipAfterSeconds.coerceAtLeast(0),
                        excludeKids = dto.excludeKids,
                        excludeAdult = dto.excludeAdult,
                        excludeLive = dto.excludeLive,
                        contentTypes = dto.contentTypes.map(String::lowercase),
                        priority = dto.priority
                    )
                }
                val config =
                    AdsConfig(
                        enabled = body.enabled,
                        globalMinIntervalSeconds = body.globalMinIntervalSeconds,
                        globalMaxPerSession = body.globalMaxPerSession,
                        globalMaxPerDay = body.globalMaxPerDay,
                        admobAppId = body.admobAppId?.takeIf(String::isNotBlank),
                        admobTestMode = body.admobTestMode,
                        placements = rawPlacements
                    )
                // Publishing and returning ends the retry loop on the first good response.
                configState.value = config
                return
            }

            // Client errors other than 429 are not retried; the default config is installed instead.
            val clientError = response != null && response.code() in 400..499 && response.code() != 429
            if (clientError) {
                configState.value = AdsConfig()
                return
            }

            // Exceptions, 5xx and 429 reach here; three failures wait 2 s, then 4 s, then log
            // after the third.
            if (attemptIndex < maxAttempts - 1) {
                android.util.Log.w("AdsRepository", "Failed to load ads config; retrying", result.exceptionOrNull())
                // Linear backoff: 2s after the first attempt, 4s after the second.
                delay(2_000L * (attemptIndex + 1))
            } else {
                // After the last attempt only a warning is logged, and configState keeps whatever
                // value it already held.
                android.util.Log.w("AdsRepository", "Failed to load ads config after $maxAttempts attempts", result.exceptionOrNull())
            }
        }
    }
}
