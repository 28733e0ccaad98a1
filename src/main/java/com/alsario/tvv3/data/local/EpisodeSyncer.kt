/*
 * The watched-items preferences store (the DI's EpisodeSyncer, case 22, which callers also name
 * WatchedItemsPreferences and WatchedItemsStore): each profile's "watched_items_preferences" store
 * keeps the titles and episodes marked watched as a set of JSON-encoded WatchedItems, and the
 * watched/unwatched changes not yet pushed to the backend as a set of JSON-encoded
 * WatchedPendingOps.
 */
package com.alsario.tvv3.data.local

import app.compat.q
import app.profile.ProfileManager
import app.serialization.JsonParser
import com.alsario.tvv3.domain.model.WatchedItem
import com.alsario.tvv3.domain.model.WatchedPendingOp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

typealias WatchedItemsPreferences = EpisodeSyncer
typealias WatchedItemsStore = EpisodeSyncer

/** One pending op per title or episode: a later op for the same key replaces an earlier one. */
val WatchedPendingOp.key: String
    get() = listOfNotNull(contentId, season?.toString(), episode?.toString()).joinToString(":")

/** When the op was queued (epoch ms). */
val WatchedPendingOp.queuedAt: Long get() = timestamp

class EpisodeSyncer(
    val factory: DataStoreProvider,
    val profileManager: ProfileManager,
) {
    val json = JsonParser()
    val watchedKey = p4.g_2<Set<String>>("watched_items")
    val pendingKey = p4.g_2<Set<String>>("pending_watched_ops")

    /** The library's key of the watched set. */
    val key get() = watchedKey.key
    val dataStoreProvider: DataStoreProvider get() = factory
    val dataStores: DataStoreProvider get() = factory

    /** The store of the given profile, by default the active one. */
    fun store(profileId: Int = profileManager.activeProfileId.value): l4.f_2<p4.b_2> =
        factory.getDataStore(profileId, "watched_items_preferences")

    /** Entries that fail to decode are dropped. */
    fun parseWatched(raw: Set<String>?): List<WatchedItem> =
        raw.orEmpty().mapNotNull { runCatching { json.c(WatchedItem::class.java, it) }.getOrNull() }

    fun parsePending(raw: Set<String>?): List<WatchedPendingOp> =
        raw.orEmpty().mapNotNull { runCatching { json.c(WatchedPendingOp::class.java, it) }.getOrNull() }

    /** The active profile's watched items; follows profile switches. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val watchedItems: Flow<List<WatchedItem>> =
        profileManager.activeProfileId.flatMapLatest { id -> store(id).a().map { parseWatched(it.c(watchedKey)) } }
    val flowValue: Flow<List<WatchedItem>> get() = watchedItems

    suspend fun load(profileId: Int): List<WatchedItem> = parseWatched(store(profileId).a().first().c(watchedKey))

    suspend fun getPendingOps(profileId: Int = profileManager.activeProfileId.value): List<WatchedPendingOp> =
        parsePending(store(profileId).a().first().c(pendingKey))

    /** Keys of the ops still waiting to be pushed for the profile. */
    suspend fun pendingWatchedKeys(profileId: Int): List<String> = getPendingOps(profileId).map { it.key }.distinct()

    suspend fun markWatched(item: WatchedItem) = addWatched(listOf(item))

    /** Adds the items whose (contentId, season, episode) is not stored yet. */
    suspend fun addWatched(items: List<WatchedItem>) {
        store().q(WatchedItemsPrefsSyncs.removeResolved(this, items))
    }

    /** Removes the stored items whose (contentId, season, episode) is among keys. */
    suspend fun removeWatched(keys: Set<Triple<String, Int?, Int?>>) {
        store().q { prefs ->
            val existing = prefs.c(watchedKey) ?: emptySet()
            prefs.e(watchedKey, existing.filterNot { raw ->
                val item = runCatching { json.c(WatchedItem::class.java, raw) }.getOrNull() ?: return@filterNot false
                Triple(item.contentId, item.season, item.episode) in keys
            }.toSet())
        }
    }

    suspend fun replaceWithRemote(items: List<WatchedItem>) {
        store().q(WatchedItemsPrefsSyncs.replaceWithRemote(this, items))
    }

    suspend fun enqueue(ops: List<WatchedPendingOp>) {
        store().q(WatchedItemsPrefsSyncs.pruneOverflowed(this, ops))
    }

    /** Drops the pushed ops (same key and queue time); a later op for the same key stays. */
    suspend fun acknowledge(ops: List<WatchedPendingOp>) {
        store().q(WatchedItemsPrefsSyncs.dedupePending(this, ops))
    }

    suspend fun clear(profileId: Int) {
        store(profileId).q { it.clear() }
    }

    companion object {
        /** Store reads and writes run on the IO dispatcher. */
        fun dispatcherOf(store: EpisodeSyncer): CoroutineContext = Dispatchers.IO
    }
}
