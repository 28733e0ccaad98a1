/*
 * The last stream link picked for each title, in the active profile's "stream_link_cache"
 * preferences (also named StreamLinkCache and StreamLinkCacheDataStore by its callers): each entry
 * is a JSON object with the link and the time it was cached (cachedAtMs), under the key keyFor
 * derives from the title's key. Entries older than seven days are dropped when a link is saved.
 */
package com.alsario.tvv3.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.profile.ProfileManager
import kotlinx.coroutines.flow.first
import org.json.JSONObject

typealias StreamLinkCache = StreamLinkKeys

typealias StreamLinkCacheDataStore = StreamLinkKeys

class StreamLinkKeys(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager
) {
    fun store() = factory.getDataStore(profileManager.activeProfileId.value, "stream_link_cache")

    suspend fun save(key: String, url: String) {
        val now = System.currentTimeMillis()
        store().edit { prefs ->
            prefs[keyFor(key)] = JSONObject().put("url", url).put("cachedAtMs", now).toString()
            val expired = prefs.asMap().keys.filter { stored ->
                stored.name.startsWith(PREFIX) && now - cachedAt(prefs[stringPreferencesKey(stored.name)]) > MAX_AGE_MS
            }
            expired.forEach { prefs.remove(it) }
        }
    }

    /** The link cached for [key] within the last [maxAgeMs] milliseconds, or null. */
    suspend fun findRecent(maxAgeMs: Long, key: String): String? {
        val raw = store().data.first()[keyFor(key)] ?: return null
        if (System.currentTimeMillis() - cachedAt(raw) > maxAgeMs) return null
        return runCatching { JSONObject(raw).optString("url") }.getOrNull()
    }

    companion object {
        const val PREFIX = "stream_link_"
        const val MAX_AGE_MS = 7 * 24 * 3600_000L

        @JvmStatic
        fun keyFor(key: String): Preferences.Key<String> = stringPreferencesKey(PREFIX + key)

        /** An entry that does not parse, or has no cachedAtMs, counts as cached at 0. */
        fun cachedAt(raw: String?): Long =
            raw?.let { runCatching { JSONObject(it).optLong("cachedAtMs", 0L) }.getOrNull() } ?: 0L
    }
}
