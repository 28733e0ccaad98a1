/*
 * Removes saved watch-progress entries from a JSON map held in preferences, and clears navigation
 * transition bookkeeping once an animation has settled. removeProgress decodes the stored map,
 * drops either one episode row or every row for the item, then writes the whole map back.
 * clearStaleEntries changes nothing while the transition is still moving.
 */
package com.alsario.tvv3.data.local

import android.util.Log
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator

internal fun WatchProgressPrefs.removeProgress(
    prefs: MutablePreferences,
    itemId: String,
    itemType: String,
    season: Int?,
    episode: Int?,
) {
        // A missing preference is treated as an empty JSON object, so decoding always has input
        // and the first removal still writes a valid map.
        val raw = prefs[key] ?: "{}"
        val decoded = decodeProgressMap(raw).toMutableMap()
        val before = decoded.size
        // Both season and episode must be non-null to take the single-episode path; season=1 with
        // episode=null falls through and clears every row for the item.
        if (season != null && episode != null) {
            val target = WatchProgressPrefs.progressKey(season, episode, itemId, itemType)
            decoded.remove(target)
            // Also remove any legacy entry that was saved without episode info for this item
            val legacyNoSeason = WatchProgressPrefs.progressKey(null, null, itemId, itemType)
            decoded.remove(legacyNoSeason)
            Log.d("WatchProgressPrefs", "removeProgress episodeKey=$target existsAfter=${decoded.containsKey(target)}")
        } else {
            // Remove any progress rows for this item, including season-level rows.
            val progressKey = WatchProgressPrefs.progressKey(null, null, itemId, itemType)
            // Season-level rows are matched by prefix, and types that normalize to "xui" get the
            // "xui::" prefix; for itemId "42" of another type, any key starting with "42_s" is
            // removed.
            val xuiKey = if (WatchProgressPrefs.normalizeType(itemType) == "xui") "xui::${itemId}_s" else "${itemId}_s"
            // The matching keys are copied into a list first, so the map is not changed while its
            // key set is being walked.
            val remove = decoded.keys.filter { k -> k == progressKey || k.startsWith(xuiKey) }
            remove.joinToString()
            remove.forEach { decoded.remove(it) }
        }
        val after = decoded.size
        // The full re-encoded map replaces the stored string, including when nothing was removed.
        prefs[key] = codec.encodeToString(decoded)
    }

/**
     * Once the transition has settled, marks the transitions of all visible entries as complete
     * and drops the z-index slots of every entry other than the current target.
     */
internal fun clearStaleEntries(
        transition: Transition<NavBackStackEntry>,
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
        zIndices: MutableObjectFloatMap<String>,
        visibleEntries: State<List<NavBackStackEntry>>,
        composeNavigator: ComposeNavigator,
    ) {
        // Only acts when the transition is idle and its target is this entry, or when the back
        // stack is empty.
        if (transition.currentState == transition.targetState &&
            (navController.currentBackStackEntry == null ||
                transition.targetState == backStackEntry)
        ) {
            visibleEntries.value.forEach { entry -> composeNavigator.state.markTransitionComplete(entry) }

            // Keeps only the target's z-index; with keys "a" and "b" and target "b", only "b"
            // remains.
            zIndices.removeIf { key, _ -> key != transition.targetState.id }
        }
    }
