/*
 * The watched-series state of the active profile, read from its "library_preferences": the ids of
 * the series marked watched (entries, and cachedIds for quick lookups), loaded by reload on the
 * holder's own scope. isLoaded is false until a reload has finished; isStarted tells callers whether
 * a load has been started for this holder.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.profile.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class LibraryPrefsStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val watchedSeriesKey = stringSetPreferencesKey("watched_series_ids")

    val entries = MutableStateFlow<List<String>>(emptyList())

    @Volatile
    var cachedIds: Set<String> = emptySet()

    @Volatile
    var isLoaded = false

    @Volatile
    var isStarted = false

    suspend fun reload() {
        isStarted = true
        val stored = factory.getDataStore(profileManager.activeProfileId.value, "library_preferences")
            .data.first()[watchedSeriesKey] ?: emptySet()
        cachedIds = stored
        entries.value = stored.toList()
        isLoaded = true
    }
}
