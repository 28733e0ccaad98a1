/*
 * The watch-progress preferences store (the DI's SyncStateMachine, case 19, which callers also
 * name WatchProgressPreferences): each profile's progress map is kept as JSON under one key of
 * that profile's "watch_progress_preferences" store, keyed by provider, content, season and
 * episode, so one entry per title or episode is kept and a newer report replaces an older one.
 */
package com.alsario.tvv3.data.local

import app.compat.q
import app.profile.ProfileManager
import com.alsario.tvv3.domain.model.WatchProgress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

typealias WatchProgressPreferences = SyncStateMachine

/** The provider an entry belongs to is the source label it was saved with ("internal", "xui"). */
val WatchProgress.contentProvider: String? get() = source

class SyncStateMachine(
    val dataStoreProvider: DataStoreProvider,
    val profileManager: ProfileManager,
) {
    val gson = Gson()
    val progressMapKey = p4.g_2<String>("watch_progress_map")
    val watchProgressKey: p4.g_2<String> get() = progressMapKey

    /** The store of the given profile, by default the active one. */
    fun store(profileId: Int = profileManager.activeProfileId.value): l4.f_2<p4.b_2> =
        dataStoreProvider.getDataStore(profileId, "watch_progress_preferences")

    /** Unreadable JSON counts as an empty map. */
    fun parseProgressMap(json: String): Map<String, WatchProgress> =
        runCatching { gson.fromJson<Map<String, WatchProgress>>(json, mapType) }.getOrNull() ?: emptyMap()

    fun parseProgress(json: String): Map<String, WatchProgress> = parseProgressMap(json)

    fun progressFlow(): Flow<Map<String, WatchProgress>> =
        store().a().map { parseProgressMap(it.c(progressMapKey) as String? ?: "{}") }

    /** The active profile's entries, newest first; follows profile switches. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val allProgress: Flow<List<WatchProgress>> = profileManager.activeProfileId.flatMapLatest { id ->
        store(id).a().map { prefs -> parseProgressMap(prefs.c(progressMapKey) ?: "{}").values.sortedByDescending { it.lastWatched } }
    }

    /** Keys of the entries changed locally since they were last pushed. */
    val changedKeysKey = stringSetPreferencesKey("changed_progress_keys")

    /** Newest first. */
    suspend fun getAll(): List<WatchProgress> = progressFlow().first().values.sortedByDescending { it.lastWatched }

    /** Keeps, per key, whichever of the stored and the given entry was watched last. */
    suspend fun saveAll(items: List<WatchProgress>) {
        store().q { prefs ->
            val map = parseProgressMap(prefs.c(progressMapKey) as String? ?: "{}").toMutableMap()
            items.forEach { item ->
                val key = progressKeyOf(item)
                if ((map[key]?.lastWatched ?: Long.MIN_VALUE) <= item.lastWatched) map[key] = item
            }
            prefs.e(progressMapKey, gson.toJson(map))
        }
    }

    /**
     * Removes the episode's entry (and an entry of the title saved without episode), or, without
     * season and episode, every entry of the title, for the given source.
     */
    suspend fun removeProgress(contentId: String, season: Int?, episode: Int?, source: String?) {
        store().q { prefs ->
            val map = parseProgressMap(prefs.c(progressMapKey) ?: "{}").toMutableMap()
            if (season != null && episode != null) {
                map.remove(progressKey(season, episode, contentId, source))
                map.remove(progressKey(null, null, contentId, source))
            } else {
                val provider = normalizeProvider(source)
                map.entries.removeAll { (_, value) -> value.contentId == contentId && normalizeProvider(value.source) == provider }
            }
            prefs.e(progressMapKey, gson.toJson(map))
        }
    }

    /** The profile's whole progress map. */
    suspend fun fetchAll(profileId: Int): Map<String, WatchProgress> =
        parseProgressMap(store(profileId).a().first().c(progressMapKey) ?: "{}")

    suspend fun clear(profileId: Int) {
        store(profileId).q { it.clear() }
    }

    companion object {
        /** Store reads and writes run on the IO dispatcher. */
        fun dispatcherOf(store: SyncStateMachine): CoroutineContext = Dispatchers.IO

        /**
         * Puts each entry into [map] under its key unless the stored one was watched later, and
         * returns the keys that changed.
         */
        fun mergeIntoMap(store: SyncStateMachine, map: MutableMap<String, WatchProgress>, items: List<WatchProgress>): Set<String> {
            val changed = LinkedHashSet<String>()
            items.forEach { item ->
                val key = progressKeyOf(item)
                if ((map[key]?.lastWatched ?: Long.MIN_VALUE) <= item.lastWatched) {
                    map[key] = item
                    changed += key
                }
            }
            return changed
        }

        /** Records the changed keys, so the next sync pushes them. */
        fun writeMergeResult(store: SyncStateMachine, editor: MutablePreferences, changedKeys: Set<String>) {
            editor[store.changedKeysKey] = (editor[store.changedKeysKey] ?: emptySet()) + changedKeys
        }

        /** The map as stored: newest entry first. */
        fun prepareForStorage(store: SyncStateMachine, map: Map<String, WatchProgress>): Map<String, WatchProgress> =
            map.entries.sortedByDescending { it.value.lastWatched }.associate { it.key to it.value }

        private val mapType = object : TypeToken<Map<String, WatchProgress>>() {}.type

        /** Blank or missing providers are the backend's own ("internal"). */
        fun normalizeProvider(provider: String?): String =
            provider?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: "internal"

        fun progressKey(season: Int?, episode: Int?, contentId: String, provider: String?): String =
            listOfNotNull(normalizeProvider(provider), contentId, season?.toString(), episode?.toString()).joinToString(":")

        fun progressKeyOf(progress: WatchProgress): String =
            progressKey(progress.season, progress.episode, progress.contentId, progress.source)
    }
}
