/*
 * Continue-watching settings of the active profile, kept in its "continue_watching_settings"
 * preferences: the series the user removed from the continue-watching row and the next-up entries
 * the user dismissed (by their content key), in one set. Watching a series again applies its
 * settings, which brings a removed series back. Writes run on the store's dispatcher (dispatcherOf).
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.profile.ProfileManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class ContinueWatchingSettingsStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    @JvmField val dismissedSeriesKey = stringSetPreferencesKey("dismissed_series_ids")
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The stored dismissals (series ids and next-up episode keys), empty while nothing is stored. */
    val dismissedKeys: Flow<Set<String>> = profileManager.activeProfileId.flatMapLatest { profileId ->
        factory.getDataStore(profileId, "continue_watching_settings").data
    }.map { prefs -> prefs[dismissedSeriesKey] ?: emptySet() }.distinctUntilChanged()

    /** Adds one next-up entry's content key to the active profile's dismissals. */
    suspend fun dismissNextUp(key: String) {
        factory.getDataStore(profileManager.activeProfileId.value, "continue_watching_settings").edit { prefs ->
            prefs[dismissedSeriesKey] = (prefs[dismissedSeriesKey] ?: emptySet()) + key
        }
    }

    suspend fun applySeriesSettings(contentId: String) {
        factory.getDataStore(profileManager.activeProfileId.value, "continue_watching_settings").edit { prefs ->
            val dismissed = prefs[dismissedSeriesKey] ?: return@edit
            if (contentId in dismissed) {
                prefs[dismissedSeriesKey] = dismissed - contentId
            }
        }
    }

    companion object {
        @JvmStatic
        fun dispatcherOf(store: ContinueWatchingSettingsStore): CoroutineDispatcher = store.dispatcher
    }
}
