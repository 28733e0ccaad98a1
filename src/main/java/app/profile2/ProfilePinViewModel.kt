/*
 * Holds the profile list and the PIN flags for a profile picker, and checks PINs through the sync
 * repository. On creation the list is loaded from the avatar repository and also reloaded from the
 * profile manager. It is reloaded again each time the manager's profile flow emits, and the most
 * recent manager load decides the list. PIN checks run in viewModelScope and raise an in-progress
 * flag while the repository call runs. They report only success or failure through a callback,
 * while ProfileListActions reads pinSet and syncJob directly.
 */
package app.profile2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AvatarRepository
import app.profile.ProfileManager
import app.sync.ProfileSyncRepository
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfilePinViewModel(
    val profileManager: ProfileManager,
    val profileSyncService: ProfileSyncRepository,
    val avatarRepository: AvatarRepository
) : ViewModel() {
    var loaded = false
    /**
     * The last launched jobs are kept here; ProfileListActions reads and replaces syncJob so that
     * only one PIN-presence check is active.
     */
    var loadJob: Job? = null
    var syncJob: Job? = null

    val profilesFlow = profileManager.activeProfileId
    val statusFlow = profileManager.profiles
    private val _profiles = MutableStateFlow<List<UserProfile>>(emptyList())
    val profiles: StateFlow<List<UserProfile>> = _profiles.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    private val _isSyncing = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()

    // Per-profile flags telling whether a PIN is already set.
    private val _pinSet = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val pinSet: StateFlow<Map<Int, Boolean>> = _pinSet.asStateFlow()
    /**
     * It is public and mutable, so callers set it directly rather than through a method.
     */
    val adultUnlocked = MutableStateFlow(false)
    private val _adultPinInProgress = MutableStateFlow(false)
    val adultPinInProgress: StateFlow<Boolean> = _adultPinInProgress.asStateFlow()
    private val _adultPinSet = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val adultPinSet: StateFlow<Map<Int, Boolean>> = _adultPinSet.asStateFlow()
    private val _pinInProgress = MutableStateFlow(false)
    val pinInProgress: StateFlow<Boolean> = _pinInProgress.asStateFlow()

    init {
        if (!loaded && _profiles.value.isEmpty()) {
            // This load and the one started by refresh run concurrently; its result is dropped
            // once a manager load has already landed.
            viewModelScope.launch {
                val list = avatarRepository.loadProfiles()
                if (!loaded) _profiles.value = list
            }
        }
        refresh()
        // collect never returns, so this coroutine lives until viewModelScope is cancelled;
        // because a StateFlow replays its current value, refresh also runs once at once, on top of
        // the call just above.
        viewModelScope.launch { statusFlow.collect { refresh() } }
    }

    fun refresh() {
        // Each call cancels the previous loadJob before starting a new load, so only the latest
        // call writes the list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _profiles.value = profileManager.loadProfiles()
            loaded = true
        }
    }

    fun verifyPin(profileId: Int, pin: String, onResult: (Boolean) -> Unit) {
        // Ignore new requests while one is still running.
        if (_pinInProgress.value) return
        viewModelScope.launch {
            _pinInProgress.value = true
            // onResult gets true only when fetchByKey returns a successful Result.
            val result = profileSyncService.fetchByKey(profileId, pin)
            // The flag is cleared before the callback, so the callback itself may start another
            // check.
            _pinInProgress.value = false
            onResult(result.isSuccess)
        }
    }

    fun verifyAdultPin(profileId: Int, pin: String, onResult: (Boolean) -> Unit) {
        // This flag is separate from _pinInProgress, so an adult check and a normal check can run
        // side by side, each limited to one at a time.
        if (_adultPinInProgress.value) return
        viewModelScope.launch {
            _adultPinInProgress.value = true
            val result = profileSyncService.fetchByKey(profileId, pin)
            _adultPinInProgress.value = false
            onResult(result.isSuccess)
        }
    }

    /**
     * The busy flags and per-profile PIN maps under the names the PIN coroutines of
     * app/detail/ProfileActionCoroutine.kt write them by (the profile PIN and the adult PIN).
     */
    val pinDialogState: MutableStateFlow<Boolean> get() = _pinInProgress
    val adultChangeState: MutableStateFlow<Map<Int, Boolean>> get() = _pinSet
    val pinSetState: MutableStateFlow<Boolean> get() = _adultPinInProgress
    val adultPinState: MutableStateFlow<Map<Int, Boolean>> get() = _adultPinSet
}
