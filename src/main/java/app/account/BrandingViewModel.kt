/*
 * Passes on the repository's branding and VPN policy values and starts one refresh when created.
 */
package app.account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch

class BrandingViewModel(
    brandingManager: BrandingRepository
) : ViewModel() {
    val branding = brandingManager.branding

    val vpnPolicy = brandingManager.vpnPolicy

    init {
        // Launched in the repository's own scope rather than viewModelScope, so its lifetime
        // follows that scope.
        brandingManager.scope.launch {
            brandingManager.refreshBranding()
        }
    }
}
