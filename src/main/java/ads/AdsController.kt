/*
 * Chooses which ad placement, if any, may fill a slot, and records shown ads. selectPlacement
 * reads the current config, drops placements that clash with kids, adult, live or content-type
 * rules, applies global gaps and caps, then returns the first placement that passes isTriggerDue.
 * recordImpression feeds the frequency store that these checks read, so calling it for each shown
 * ad is what makes the caps and intervals take effect.
 */
package ads

import com.alsario.tvv3.data.local.AdFrequencyStore
import com.alsario.tvv3.domain.model.AdEvent
import com.alsario.tvv3.domain.model.AdPlacement
import com.alsario.tvv3.domain.model.AdRequestContext
import com.alsario.tvv3.domain.model.AdSlot
import profile.ProfileManager

class AdsController(
    val repository: AdsRepository,
    private val profileManager: ProfileManager,
    private val frequencyStore: AdFrequencyStore,
) {
    val configFlow = repository.configFlow

    /**
     * Volatile so a value set on one thread is seen by recordImpression running on another; it is
     * sent with every reported event.
     */
    @Volatile
    var deviceType: String = "phone"

    /**
     * The local count is written before the network report, so caps still advance when reporting
     * fails.
     */
    suspend fun recordImpression(placement: AdPlacement) {
        frequencyStore.recordImpression(placement.id)
        repository.reportEvent(
            adId = placement.id,
            event = AdEvent.IMPRESSION,
            deviceType = deviceType,
        )
    }

    suspend fun selectPlacement(
        slot: AdSlot,
        context: AdRequestContext,
    ): AdPlacement? {
        val config = configFlow.value
        if (!config.enabled) return null

        // A kids profile on the device forces kids filtering even if the caller did not ask for it.
        val resolvedKids =
            if (context.isKidsProfile) {
                true
            } else {
                // A failing profile lookup counts as not kids rather than aborting selection.
                runCatching { profileManager.getProfile()?.isKids == true }.getOrDefault(false)
            }
        val resolvedContext = context.copy(isKidsProfile = resolvedKids)

        val placements = config
            .placementsFor(slot)
            .filter { placement ->
                when {
                    placement.excludeKids && resolvedContext.isKidsProfile -> false
                    placement.excludeAdult && resolvedContext.isAdultContent -> false
                    placement.excludeLive && resolvedContext.isLiveContent -> false
                    placement.contentTypes.isNotEmpty() -> {
                        val contentType = resolvedContext.contentType ?: return@filter false
                        // Only the request's type is lowercased, so a placement matches only if
                        // its listed types are stored lowercase.
                        placement.contentTypes.contains(contentType.lowercase())
                    }
                    else -> true
                }
            }

        if (placements.isEmpty()) return null

        val totalSlotInteractions = frequencyStore.getTotalSlotInteractions(slot.key)
        val now = System.currentTimeMillis()
        // A stored timestamp of 0 means no ad has been recorded, so the gap becomes Long.MAX_VALUE
        // and passes every minimum-interval check.
        val lastGlobalAdTimeSeconds = if (frequencyStore.getLastAdTimestampMillis() == 0L) Long.MAX_VALUE else (now - frequencyStore.getLastAdTimestampMillis()) / 1000

        if (lastGlobalAdTimeSeconds < config.globalMinIntervalSeconds) return null
        if (config.globalMaxPerSession > 0 && frequencyStore.getSessionAdCount() >= config.globalMaxPerSession) return null
        if (config.globalMaxPerDay > 0 && frequencyStore.getDailyAdCount() >= config.globalMaxPerDay) return null

        // Config order decides priority: the earliest placement whose trigger is due wins.
        return placements.firstOrNull { placement ->
            isTriggerDue(
                placement = placement,
                totalSlotInteractions = totalSlotInteractions,
                lastGlobalAdTimeSeconds = lastGlobalAdTimeSeconds,
            )
        }
    }

    suspend fun isTriggerDue(
        placement: AdPlacement,
        totalSlotInteractions: Int,
        lastGlobalAdTimeSeconds: Long,
    ): Boolean {
        if (totalSlotInteractions <= placement.firstTriggerAfterN) return false
        // With firstTriggerAfterN 3 and triggerEveryN 5, the placement is due at 8, 13, 18
        // interactions and never at 3 or below.
        if ((totalSlotInteractions - placement.firstTriggerAfterN) % placement.triggerEveryN != 0) return false
        if (lastGlobalAdTimeSeconds < placement.minIntervalSeconds) return false
        if (placement.maxPerSession > 0 && frequencyStore.getSessionImpressions(placement.id) >= placement.maxPerSession) return false
        if (placement.maxPerDay > 0 && frequencyStore.getDailyImpressions(placement.id) >= placement.maxPerDay) return false
        return true
    }
}
