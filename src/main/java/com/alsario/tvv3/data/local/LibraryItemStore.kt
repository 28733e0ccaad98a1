/*
 * The saved-library preferences store (the DI's LibraryItemStore, case 25, which callers also name
 * LibraryPreferences' owner and LibraryPrefs): each profile's "library_preferences" store keeps the
 * saved titles as a set of JSON-encoded SavedLibraryItems, one per id and type, and the last
 * selected library filter.
 */
package com.alsario.tvv3.data.local

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.profile.ProfileManager
import app.serialization.JsonParser
import com.alsario.tvv3.domain.model.SavedLibraryItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.util.Locale

typealias LibraryPrefs = LibraryItemStore

class LibraryItemStore(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager,
) {
    val jsonCodec = JsonParser()
    val codec: JsonParser get() = jsonCodec
    val itemsKey = stringSetPreferencesKey("library_items")
    val lastSelectionKey = stringPreferencesKey("last_selection")

    val dataStoreProvider: DataStoreProvider get() = factory

    /** The store of the given profile, by default the active one. */
    fun store(profileId: Int = profileManager.activeProfileId.value): l4.f_2<p4.b_2> =
        factory.getDataStore(profileId, "library_preferences")

    /** Entries that fail to decode are dropped; newest first. */
    fun parseItems(raw: Set<String>?): List<SavedLibraryItem> =
        raw.orEmpty().mapNotNull { runCatching { jsonCodec.c(SavedLibraryItem::class.java, it) }.getOrNull() }
            .sortedByDescending { it.addedAt }

    /** The active profile's library; follows profile switches. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val libraryItems: Flow<List<SavedLibraryItem>> =
        profileManager.activeProfileId.flatMapLatest { id -> store(id).data.map { parseItems(it[itemsKey]) } }

    @OptIn(ExperimentalCoroutinesApi::class)
    val lastSelection: Flow<String?> =
        profileManager.activeProfileId.flatMapLatest { id -> store(id).data.map { it[lastSelectionKey] } }

    fun isInLibrary(itemId: String, itemType: String): Flow<Boolean> =
        libraryItems.map { items -> items.any { it.id == itemId && it.type.equals(itemType, ignoreCase = true) } }

    suspend fun getAll(profileId: Int): List<SavedLibraryItem> = parseItems(store(profileId).data.first()[itemsKey])

    /**
     * Replaces a stored entry of the same id and type; an addedAt of 0 counts as unset and is
     * stamped with the current time.
     */
    suspend fun addItem(item: SavedLibraryItem) {
        store().edit { prefs ->
            val kept = prefs[itemsKey].orEmpty().filterNot { raw ->
                val existing = runCatching { jsonCodec.c(SavedLibraryItem::class.java, raw) }.getOrNull()
                existing != null && existing.id == item.id && existing.type.equals(item.type, ignoreCase = true)
            }
            val stamped = if (item.addedAt == 0L) item.copy(addedAt = System.currentTimeMillis()) else item
            prefs[itemsKey] = kept.toSet() + jsonCodec.g(stamped)
        }
    }

    suspend fun removeItem(itemId: String, itemType: String) {
        store().edit { prefs ->
            prefs[itemsKey] = prefs[itemsKey].orEmpty().filterNot { raw ->
                val existing = runCatching { jsonCodec.c(SavedLibraryItem::class.java, raw) }.getOrNull()
                existing != null && existing.id == itemId && existing.type.equals(itemType, ignoreCase = true)
            }.toSet()
        }
    }

    /**
     * Replaces the stored library with the remote items followed by the extra items (an extra
     * item overwrites a remote one with the same id and type in place). The local library is kept
     * only when both lists are empty and something is stored.
     */
    suspend fun replaceWithRemote(remoteItems: List<SavedLibraryItem>, extraItems: List<SavedLibraryItem>) {
        store().edit { prefs ->
            val localEntries = prefs[itemsKey].orEmpty()
            if (remoteItems.isEmpty() && extraItems.isEmpty() && localEntries.isNotEmpty()) {
                Log.w("LibraryPrefs", "replaceWithRemoteItems: remote list empty while local has ${localEntries.size} entries; preserving local library")
                return@edit
            }
            val merged = LinkedHashMap<Pair<String, String>, SavedLibraryItem>()
            (remoteItems + extraItems).forEach { merged[it.id to it.type.lowercase(Locale.ROOT)] = it }
            prefs[itemsKey] = merged.values.map { jsonCodec.g(it) }.toSet()
        }
    }

    suspend fun setLastSelection(selection: String) {
        store().edit { it[lastSelectionKey] = selection }
    }

    suspend fun clear(profileId: Int) {
        store(profileId).edit { it.clear() }
    }
}
