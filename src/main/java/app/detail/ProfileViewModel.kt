/*
 * Holds the download, offline, stream and profile collaborators of a profile screen together with
 * its state. state is the writable flow, and uiState exposes the same values read-only.
 */
package app.detail

import app.account.MetadataEnricher as OfflineRepository
import app.account.StreamResolver
import app.downloads.OfflineDownloadManager
import app.profile.ProfileManager

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileViewModel(
    val engine: OfflineDownloadManager,
    val offlineRepository: OfflineRepository,
    val streamRepository: StreamResolver,
    val profileManager: ProfileManager,
) : ViewModel() {

    /**
     * Both start as null until they are assigned from outside this class.
     */
    var currentKey: String? = null
    var activeJob: hh.s1_2? = null

    val state = MutableStateFlow(ProfileState())
    val uiState: StateFlow<ProfileState> = state.asStateFlow()
}
