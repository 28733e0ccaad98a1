/*
 * The view model the graph builds under the key profiles.ProfileEditViewModel. It holds the profile
 * manager, the profile sync repository, the profile cache and the avatar repository it is handed;
 * nothing in the tree reads more of it.
 */
package profiles

import androidx.lifecycle.ViewModel
import app.account.AvatarRepository
import app.profile.ProfileManager
import app.sync.ProfileSyncRepository
import com.alsario.tvv3.data.local.ProfileCacheStore

class ProfileEditViewModel(
    val profileManager: ProfileManager,
    val profileSyncRepository: ProfileSyncRepository,
    val profileCacheStore: ProfileCacheStore,
    val avatarRepository: AvatarRepository
) : ViewModel()
