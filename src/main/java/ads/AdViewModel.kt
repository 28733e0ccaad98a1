/*
 * Holds the ad placement being shown. SuspendTask kind 22 presents a placement at once or, for a
 * house fullscreen one, after its delay through OverlayTask; kind 24 reports an ad event through
 * the controller's repository.
 */
package ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.domain.model.AdPlacement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AdViewModel(val adRepository: AdsController) : ViewModel() {
    private val _current = MutableStateFlow<AdPlacement?>(null)
    val current: StateFlow<AdPlacement?> = _current.asStateFlow()
    private var onDismiss: (() -> Unit)? = null

    /** Shows [placement], counts its impression, and keeps [onDismiss] for when it closes. */
    fun present(placement: AdPlacement, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        _current.value = placement
        viewModelScope.launch { adRepository.recordImpression(placement) }
    }

    /** Closes the shown placement and runs the callback given with it. */
    fun dismiss() {
        _current.value = null
        onDismiss?.invoke()
        onDismiss = null
    }
}
