/*
 * Local profile store (DataStore "profile_settings"): the list of local profiles ("pages", kept as
 * JSON of ProfileJson), the focused profile index, and the per-profile PIN and adult-PIN lock
 * states last pulled from the server. profiles and activeProfileId mirror the stored values;
 * primaryFlow and secondaryFlow give the playback preferences of profile 1 and of the focused
 * profile.
 */
package com.alsario.tvv3.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alsario.tvv3.domain.model.UserProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ProfileLockStore(
    private val context: Context,
    moshi: Moshi,
) {
    val pagesKey: Preferences.Key<String> = stringPreferencesKey("profiles")
    val indexKey: Preferences.Key<Int> = intPreferencesKey("active_profile_index")
    private val profileLocksKey = stringPreferencesKey("profile_lock_states")
    private val adultPinLocksKey = stringPreferencesKey("adult_pin_lock_states")

    private val pagesAdapter: JsonAdapter<List<ProfileJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileJson::class.java))
    private val locksAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType))

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The dispatcher its writes are run on by callers that switch to it first. */
    val dispatcher = Dispatchers.IO

    /** Local profiles by id; profile 1 is always present. */
    val profiles: StateFlow<List<UserProfile>> = context.profileDataStore.data
        .map { prefs -> parsePages(this, prefs[pagesKey]) }
        .stateIn(scope, SharingStarted.Eagerly, listOf(DEFAULT_PROFILE))

    val activeProfileId: StateFlow<Int> = context.profileDataStore.data
        .map { prefs -> prefs[indexKey] ?: 1 }
        .stateIn(scope, SharingStarted.Eagerly, 1)

    /** The same focused index, under the name the lock interceptor reads. */
    val activeIndex: StateFlow<Int> get() = activeProfileId

    val focusedProfileId: Int get() = activeProfileId.value

    val profileLockStates: StateFlow<Map<Int, Boolean>> = context.profileDataStore.data
        .map { prefs -> decodeLocks(prefs[profileLocksKey]) }
        .stateIn(scope, SharingStarted.Eagerly, emptyMap())

    val adultPinLockStates: StateFlow<Map<Int, Boolean>> = context.profileDataStore.data
        .map { prefs -> decodeLocks(prefs[adultPinLocksKey]) }
        .stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /** Playback preferences of the primary profile (id 1). */
    val primaryFlow: Flow<Map<String, Any?>?> =
        profiles.map { list -> list.firstOrNull { it.id == 1 }?.playbackPrefs }.distinctUntilChanged()

    /** Playback preferences of the focused profile. */
    val secondaryFlow: Flow<Map<String, Any?>?> =
        combine(profiles, activeProfileId) { list, id -> list.firstOrNull { it.id == id }?.playbackPrefs }
            .distinctUntilChanged()

    suspend fun saveProfiles(profiles: List<UserProfile>) {
        context.profileDataStore.edit { prefs -> prefs[pagesKey] = encodePages(this, profiles) }
    }

    /** Makes [id] the focused profile, adding it (or updating its name and colour) in the list. */
    suspend fun focusProfile(id: Int, name: String, avatarColorHex: String) {
        context.profileDataStore.edit { prefs ->
            val current = parsePages(this, prefs[pagesKey])
            val existing = current.firstOrNull { it.id == id }
            val updated = if (existing == null) {
                current + UserProfile(id, name, avatarColorHex)
            } else {
                current.map { if (it.id == id) it.copy(name = name, avatarColorHex = avatarColorHex) else it }
            }
            prefs[pagesKey] = encodePages(this, updated.sortedBy { it.id })
            prefs[indexKey] = id
        }
    }

    suspend fun setActiveIndex(id: Int) {
        context.profileDataStore.edit { prefs -> prefs[indexKey] = id }
    }

    /** Drops profile [id] from the list; when it was focused, focus returns to profile 1. */
    suspend fun removeProfile(id: Int) {
        context.profileDataStore.edit { prefs ->
            prefs[pagesKey] = encodePages(this, parsePages(this, prefs[pagesKey]).filterNot { it.id == id })
            if ((prefs[indexKey] ?: 1) == id) prefs[indexKey] = 1
        }
    }

    suspend fun saveProfileLockStates(states: Map<Int, Boolean>) {
        context.profileDataStore.edit { prefs -> prefs[profileLocksKey] = encodeLocks(states) }
    }

    suspend fun saveAdultPinLockStates(states: Map<Int, Boolean>) {
        context.profileDataStore.edit { prefs -> prefs[adultPinLocksKey] = encodeLocks(states) }
    }

    private fun decodeLocks(json: String?): Map<Int, Boolean> {
        if (json.isNullOrBlank()) return emptyMap()
        val raw = runCatching { locksAdapter.fromJson(json) }.getOrNull().orEmpty()
        return raw.mapNotNull { (key, value) -> key.toIntOrNull()?.let { it to value } }.toMap()
    }

    private fun encodeLocks(states: Map<Int, Boolean>): String =
        locksAdapter.toJson(states.mapKeys { it.key.toString() })

    companion object {
        private val DEFAULT_PROFILE = UserProfile(1, "Profile 1", "#1E88E5")

        /**
         * Profiles stored under pagesKey, sorted by id; unreadable or missing JSON gives only the
         * default profile 1, and profile 1 is added when the stored list lacks it.
         */
        @JvmStatic
        fun parsePages(store: ProfileLockStore, json: String?): List<UserProfile> {
            val stored = if (json.isNullOrBlank()) {
                emptyList()
            } else {
                runCatching { store.pagesAdapter.fromJson(json) }.getOrNull().orEmpty()
            }
            val profiles = stored.map {
                UserProfile(it.id, it.name, it.avatarColorHex, it.usesPrimaryAddons, it.avatarId, it.isKids, it.playbackPrefs)
            }
            return if (profiles.any { it.id == 1 }) profiles.sortedBy { it.id } else listOf(DEFAULT_PROFILE) + profiles.sortedBy { it.id }
        }

        @JvmStatic
        fun encodePages(store: ProfileLockStore, profiles: List<UserProfile>): String =
            store.pagesAdapter.toJson(
                profiles.map {
                    ProfileJson(it.id, it.name, it.avatarColorHex, it.usesPrimaryAddons, it.avatarId, it.isKids, it.playbackPrefs)
                },
            )
    }
}
