/*
 * Profile list of the profile screens: profiles holds the list loaded from the backend (null until
 * a load succeeds), profileCount how many profiles the last pull from the backend brought (0 when
 * none could be read), and isSyncing whether a pull is running. SyncCoroutine's kinds 20 (load)
 * and 21 (pull) write them.
 */
package app.profile

import androidx.lifecycle.ViewModel
import app.account.AvatarRepository
import app.sync.ProfileSyncRepository
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileViewModel(
    val profileRepository: AvatarRepository,
    val profileSync: ProfileSyncRepository,
) : ViewModel() {
    val profiles = MutableStateFlow<List<*>?>(null)
    val isSyncing = MutableStateFlow(false)
    var profileCount: Int = 0

    /** The profile list as it is now, handed to the layout section when it opens (ActionRunner kind 10). */
    fun snapshot(): List<*>? = profiles.value
}
