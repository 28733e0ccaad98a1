/*
 * The edit WatchProgressSyncService.pushToRemote (app/sync/MetadataContinuation.kt) runs on the
 * watch-progress store (kind 1): it records the lastWatched of each entry just pushed to the
 * backend, keyed like the progress map, under "pushed_progress_timestamps"; a later push of the
 * same entry replaces its timestamp.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation

class WatchedEntriesEdit(
    private val kind: Int,
    private val store: SyncStateMachine,
    private val pushed: Map<String, Long>,
    completion: Continuation<*>?,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(prefs: Preferences): Preferences = prefs.toMutablePreferences().apply {
        val recorded = this[pushedKey]?.let { runCatching { store.gson.fromJson<Map<String, Long>>(it, mapType) }.getOrNull() }
        this[pushedKey] = store.gson.toJson(recorded.orEmpty() + pushed)
    }

    private companion object {
        val pushedKey = stringPreferencesKey("pushed_progress_timestamps")
        val mapType = object : TypeToken<Map<String, Long>>() {}.type
    }
}
