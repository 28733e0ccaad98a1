/*
 * The audio and subtitle choice remembered per title (also named TrackPreferenceDataStore by its
 * callers): each PersistedTrackPreference is stored as JSON under "track_<key>" in the active
 * profile's "track_preference" preferences.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.profile.ProfileManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

typealias TrackPreferenceDataStore = PrefKeyFactory

class PrefKeyFactory(
    val dataStores: DataStoreProvider,
    val profileRepository: ProfileManager
) {
    val gson = Gson()

    fun keyFor(key: String): Preferences.Key<String> = stringPreferencesKey("track_$key")

    fun store() = dataStores.getDataStore(profileRepository.activeProfileId.value, "track_preference")

    suspend fun save(key: String, preference: PersistedTrackPreference) {
        store().edit { it[keyFor(key)] = gson.toJson(preference) }
    }

    /** The choice stored for [key]; null when none is stored or it does not parse. */
    suspend fun read(key: String): PersistedTrackPreference? {
        val raw = store().data.first()[keyFor(key)] ?: return null
        return runCatching { gson.fromJson(raw, PersistedTrackPreference::class.java) }.getOrNull()
    }
}
