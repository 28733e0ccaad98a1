/*
 * Holds the ad placement the feed shows. loadPlacements starts, once, collecting the placements
 * the request limiter emits into currentPlacement; onPlacementShown records the impression with the
 * ads controller, and dismissPlacement clears the placement shown.
 */
package feed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdRequestLimiter
import ads.AdsController
import com.alsario.tvv3.domain.model.AdPlacement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedState(
    val adsController: AdsController,
    val adRequestLimiter: AdRequestLimiter,
) : ViewModel() {
    val adPlacement = MutableStateFlow<AdPlacement?>(null)
    val currentPlacement: StateFlow<AdPlacement?> = adPlacement.asStateFlow()

    var started = false

    fun loadPlacements() {
        if (!started) {
            started = true
            viewModelScope.launch {
                adRequestLimiter.placements.collect { placement -> adPlacement.value = placement }
            }
        }
    }

    suspend fun onPlacementShown(placement: AdPlacement) {
        adsController.recordImpression(placement)
    }

    fun dismissPlacement(placement: AdPlacement) {
        adPlacement.value = null
    }
}
