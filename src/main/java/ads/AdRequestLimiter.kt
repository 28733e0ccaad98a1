/*
 * Turns a successful placement selection into an event on a shared flow that subscribers use to
 * show the ad.
 */
package ads

import com.alsario.tvv3.domain.model.AdPlacement
import com.alsario.tvv3.domain.model.AdRequestContext
import com.alsario.tvv3.domain.model.AdSlot
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdRequestLimiter(
    private val adsController: AdsController,
) {
    /**
     * With no replay and one buffer slot, an unconsumed placement blocks tryEmit while subscribers
     * exist; without subscribers tryEmit succeeds and the placement is dropped.
     */
    private val placementEvents = MutableSharedFlow<AdPlacement>(extraBufferCapacity = 1)
    val placements: SharedFlow<AdPlacement> = placementEvents.asSharedFlow()

    suspend fun canShowAd(slot: AdSlot, context: AdRequestContext): Boolean {
        val placement = adsController.selectPlacement(slot, context) ?: return false
        return placementEvents.tryEmit(placement)
    }
}
