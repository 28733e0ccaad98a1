/*
 * Continue-watching settings of the active profile, kept in its "continue_watching_settings"
 * preferences: the series the user removed from the continue-watching row. Watching a series again
 * applies its settings, which brings a removed series back.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.profile.ProfileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class ContinueWatchingSettingsStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    @JvmField val dismissedSeriesKey = stringSetPreferencesKey("dismissed_series_ids")

    /** The stored dismissals (series ids and next-up episode keys), empty while nothing is stored. */
    val dismissedKeys: Flow<Set<String>> = profileManager.activeProfileId.flatMapLatest { profileId ->
        factory.getDataStore(profileId, "continue_watching_settings").data
    }.map { prefs -> prefs[dismissedSeriesKey] ?: emptySet() }.distinctUntilChanged()

    suspend fun applySeriesSettings(contentId: String) {
        factory.getDataStore(profileManager.activeProfileId.value, "continue_watching_settings").edit { prefs ->
            val dismissed = prefs[dismissedSeriesKey] ?: return@edit
            if (contentId in dismissed) {
                prefs[dismissedSeriesKey] = dismissed - contentId
            }
        }
    }
}
