/*
 * A slim view model for the lock dialog. It exposes the profile manager for reading profiles and
 * runs the PIN check as a suspend call, leaving the Result and any progress state to the caller.
 */
package app.profile2

import androidx.lifecycle.ViewModel
import app.profile.ProfileManager
import app.sync.ProfileSyncRepository

// ViewModel for profile PIN lock (used by ProfileLockScreen)
class PinVerifyViewModel(
    val profileManager: ProfileManager,
    val profileSyncService: ProfileSyncRepository
) : ViewModel() {
    /**
     * It returns fetchByKey's Result unchanged and must be called from a coroutine.
     */
    suspend fun verifyPin(profileId: Int, pin: String) = profileSyncService.fetchByKey(profileId, pin)
}
