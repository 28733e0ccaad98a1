/*
 * Builds deferred edits to the string sets under a store's pendingKey and watchedKey, each entry
 * being one JSON-encoded WatchedPendingOp or WatchedItem. Each factory captures its arguments and
 * returns a suspend lambda that does nothing until invoked with a p4.b_2; it then takes the set c
 * gives for a key, rebuilds it through store.json and passes the result to e, unless noted below.
 */
package com.alsario.tvv3.data.local

import android.util.Log
import com.alsario.tvv3.domain.model.WatchedItem
import com.alsario.tvv3.domain.model.WatchedPendingOp

/**
 * Cap on the pending set, applied only in pruneOverflowed.
 */
private const val MAX_PENDING_WATCHED_OPS = 500

internal typealias WatchedItemsPrefsSync = suspend (p4.b_2) -> Unit

internal object WatchedItemsPrefsSyncs {
    /**
     * Drops every stored op whose key matches one of items, appends items after the survivors,
     * then keeps the last 500; with 498 survivors and 5 items the list holds 503, so the first 3
     * survivors go.
     */
    fun pruneOverflowed(store: EpisodeSyncer, items: List<WatchedPendingOp>): WatchedItemsPrefsSync = { prefs ->
        val pending = prefs.c(store.pendingKey) ?: emptySet()
        val acked = items.map { it.key }.toSet()
        val updated = pending.filterNot { raw ->
            runCatching { store.json.c(WatchedPendingOp::class.java, raw) }.getOrNull()?.key in acked
        } + items.map { store.json.g(it) }
        if (updated.size > MAX_PENDING_WATCHED_OPS) {
            Log.w(
                "WatchedItemsPrefs",
                "Pending watched queue is at ${updated.size}; dropping the ${updated.size - MAX_PENDING_WATCHED_OPS} oldest ops that never reached the backend",
            )
        }
        prefs.e(store.pendingKey, updated.takeLast(MAX_PENDING_WATCHED_OPS).toSet())
    }

    fun removeResolved(store: EpisodeSyncer, items: List<WatchedItem>): WatchedItemsPrefsSync = { prefs ->
        val json = store.json
        val existing = prefs.c(store.watchedKey) ?: emptySet()
        val existingKeys = existing
            .mapNotNull { item ->
                runCatching { json.c(WatchedItem::class.java, item) }.getOrNull()
            }
            .map { Triple(it.contentId, it.season, it.episode) }
            .toSet()
        val newEntries = items.filter { item -> Triple(item.contentId, item.season, item.episode) !in existingKeys }
        if (newEntries.isNotEmpty()) {
            // Passes a set to e only when some item's (contentId, season, episode) is absent;
            // existing entries that fail to decode stay, but they add no keys.
            prefs.e(store.watchedKey, existing + newEntries.map { json.g(it) }.toSet())
        }
    }

    fun dedupePending(store: EpisodeSyncer, items: List<WatchedPendingOp>): WatchedItemsPrefsSync = { prefs ->
        val pending = prefs.c(store.pendingKey) ?: emptySet()
        val updated = pending.filterNot { raw ->
            val op = runCatching { store.json.c(WatchedPendingOp::class.java, raw) }.getOrNull()
                ?: return@filterNot false
            // Undecodable entries are kept by the early return above; a decoded op is removed only
            // when both key and queuedAt match, so a later op for the same key survives.
            items.any { processed ->
                processed.key == op.key && processed.queuedAt == op.queuedAt
            }
        }
        prefs.e(store.pendingKey, updated.toSet())
    }

    fun replaceWithRemote(store: EpisodeSyncer, items: List<WatchedItem>): WatchedItemsPrefsSync = lambda@{ prefs ->
        val existing = prefs.c(store.watchedKey) ?: emptySet()
        // An empty remote list never clears a non-empty local set; when both are empty, an empty
        // set still goes to e.
        if (items.isEmpty() && existing.isNotEmpty()) {
            Log.w(
                "WatchedItemsPrefs",
                "replaceWithRemoteItems: remote list empty while local has ${existing.size} entries; preserving local watched items",
            )
            return@lambda
        }
        // Keyed by (contentId, season, episode): a later duplicate replaces the earlier item but
        // keeps its first position.
        val merged = LinkedHashMap<Triple<String, Int?, Int?>, WatchedItem>()
        items.forEach { item ->
            merged[Triple(item.contentId, item.season, item.episode)] = item
        }
        prefs.e(store.watchedKey, merged.values.map { store.json.g(it) }.toSet())
    }
}
