/*
 * Reports one ad event for a placement through the ads repository (SuspendTask kind 24).
 */
package advertising

import ads.AdsRepository
import com.alsario.tvv3.domain.model.AdEvent
import kotlinx.coroutines.CoroutineScope

class TrackEventTask(
    @JvmField val tracker: AdsRepository,
    @JvmField val placementId: Long,
    @JvmField val event: AdEvent,
    @JvmField val deviceType: String,
    @JvmField val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tracker.reportEvent(placementId, event, deviceType)
    }
}
