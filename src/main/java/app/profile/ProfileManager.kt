/*
 * The app's view of local viewer profiles: the stored list, the focused (active) profile and its
 * playback preferences, and the operations that switch, remove and reset profiles. Profiles and the
 * focused index live in ProfileLockStore; removing a profile also clears its profile-scoped
 * DataStores through DataStoreProvider. store, profileStore, state and profileState are the names
 * different callers use for that store.
 */
package app.profile

import android.content.Context
import app.account.AuthManager
import app.account.PreferenceKeys
import com.alsario.tvv3.data.local.DataStoreProvider
import com.alsario.tvv3.data.local.ProfileLockStore
import com.alsario.tvv3.domain.model.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ProfileManager(
    private val lockStore: ProfileLockStore,
    private val dataStoreProvider: DataStoreProvider,
    private val keyGenerator: ProfileKeyGenerator,
    private val context: Context,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val store: ProfileLockStore get() = lockStore
    val profileStore: ProfileLockStore get() = lockStore
    val state: ProfileLockStore get() = lockStore
    val profileState: ProfileLockStore get() = lockStore

    val profiles: StateFlow<List<UserProfile>> get() = lockStore.profiles
    val localProfiles: StateFlow<List<UserProfile>> get() = lockStore.profiles

    /** Ids of the stored profiles (profile 1 always among them). */
    val profileIds: StateFlow<Set<Int>> = lockStore.profiles
        .map { list -> list.map { it.id }.toSet() }
        .stateIn(scope, SharingStarted.Eagerly, setOf(1))

    val activeProfileId: StateFlow<Int> get() = lockStore.activeProfileId
    val profileIdProvider: StateFlow<Int> get() = lockStore.activeProfileId
    val profileIndexFlow: StateFlow<Int> get() = lockStore.activeProfileId

    /**
     * Whether an account is signed in: the auth store holds its user id (saved at sign-in, removed
     * at sign-out).
     */
    val isSignedIn: Flow<Boolean>
        get() = AuthManager.getAuthDataStore(context).data.map { it[PreferenceKeys.userId.key] != null }

    val activeProfile: Flow<UserProfile?> =
        combine(lockStore.profiles, lockStore.activeProfileId) { list, id -> list.firstOrNull { it.id == id } }

    /** Playback preferences of profile 1 and of the active profile. */
    val primaryFlow: Flow<Map<String, Any?>?> get() = lockStore.primaryFlow
    val secondaryFlow: Flow<Map<String, Any?>?> get() = lockStore.secondaryFlow

    /** The local profiles as the store holds them now. */
    suspend fun loadProfiles(): List<UserProfile> = profiles.value

    fun getProfile(): UserProfile? = profiles.value.firstOrNull { it.id == activeProfileId.value }

    suspend fun setActiveProfile(profileId: Int) = lockStore.setActiveIndex(profileId)

    suspend fun setActiveProfileId(profileId: Int) = lockStore.setActiveIndex(profileId)

    /** Focuses the default profile 1, which always exists. */
    suspend fun activateDefaultMaterializedProfile() = lockStore.setActiveIndex(1)

    /** Removes a local profile other than 1 and clears its profile-scoped stores. */
    suspend fun deleteLocalProfile(profileId: Int) {
        if (profileId == 1) return
        lockStore.removeProfile(profileId)
        dataStoreProvider.removeProfileStores(profileId)
    }

    suspend fun deleteProfile(profileId: Int): Boolean {
        if (profileId == 1) return false
        deleteLocalProfile(profileId)
        return true
    }
}
