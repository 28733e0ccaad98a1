/*
 * Continue-watching settings of the active profile, kept in its "continue_watching_settings"
 * preferences: the series the user removed from the continue-watching row. Watching a series again
 * applies its settings, which brings a removed series back.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.profile.ProfileManager

class ContinueWatchingSettingsStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    @JvmField val dismissedSeriesKey = stringSetPreferencesKey("dismissed_series_ids")

    suspend fun applySeriesSettings(contentId: String) {
        factory.getDataStore(profileManager.activeProfileId.value, "continue_watching_settings").edit { prefs ->
            val dismissed = prefs[dismissedSeriesKey] ?: return@edit
            if (contentId in dismissed) {
                prefs[dismissedSeriesKey] = dismissed - contentId
            }
        }
    }
}
