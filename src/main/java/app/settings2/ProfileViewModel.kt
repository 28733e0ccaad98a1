/*
 * Exposes sign-in and syncing flags as eagerly shared state flows derived from ProfileManager.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.detail.MappedFlow
import app.profile.ProfileManager
import app.sync.ProfileLookupFunction
import app.sync.ProfileSyncRepository
import com.alsario.tvv3.data.local.CombinedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ProfileViewModel(
    profileManager: ProfileManager,
    profileSyncService: ProfileSyncRepository,
) : ViewModel() {
    /**
     * Eager sharing starts collecting at construction, so readers see true until the first mapped
     * value arrives.
     */
    val isSignedIn = MappedFlow(profileManager.isSignedIn, 8).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = true,
    )
    /**
     * Recomputed whenever either the sign-in flag or the active profile emits, and reads false
     * until the first combined value.
     */
    val isSyncing = CombinedFlow(
        profileManager.isSignedIn,
        profileManager.activeProfile,
        ProfileLookupFunction(3, 1, null),
    )
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = false,
        )
    private val _isSyncing = MutableStateFlow(false)
}
