/*
 * Runs one of seventeen small coroutine bodies, chosen by variant, that edit DataStore
 * preferences, reconcile Compose state or rebuild a cache snapshot. A caller builds an instance
 * through one of the constructors, whose argument order decides which of the four slots each input
 * lands in. invoke then calls create to copy those slots into a fresh instance and runs
 * invokeSuspend on it once. For most preference variants, the value passed to invoke replaces
 * first, so the MutablePreferences or CoroutineScope arrives at run time rather than at
 * construction. No branch suspends, so each one finishes inside that single call, and only variant
 * 12 returns something other than Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.library

import app.detail.l0_2
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import catalog.CatalogKeys
import com.alsario.tvv3.data.local.EntryListStore
import com.alsario.tvv3.data.local.LibraryPrefs
import com.alsario.tvv3.data.local.SelectionMode
import com.alsario.tvv3.data.local.SelectionPrefs
import com.alsario.tvv3.data.local.StreamLinkCache
import com.alsario.tvv3.data.local.TrackPrefs
import com.alsario.tvv3.data.local.TrackSelection
import com.alsario.tvv3.domain.model.CatalogRow
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.SavedLibraryItem
import details.DetailsUiState
import details.DetailsViewModel
import details.ItemGroup
import details.SelectionCursor
import app.catalog.e1_2
import app.catalog.g0_2
import j2.a0_2
import java.time.Instant
import java.util.Locale
import ke.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import ui.style.k0_2
import player.CacheEntry
import player.CacheSnapshot
import player.CacheStore
import player.CacheUpdate
import player.PlayerActions
import player.PlayerUiState
import player.PlayerViewModel
import rows.RowItem
import app.ui5.r0_2
import u1.f0_2
import u1.x
import app.ads.q_2

/**
 * Coroutine body shared by several screens and preference edits; [variant] selects which one runs.
 */
final class LibraryWorkLambda(
        @JvmField var first: Any?,
        @JvmField val second: Any?,
        @JvmField val third: Any?,
        @JvmField val fourth: Any?,
        completion: Continuation<Any?>?,
        @JvmField val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Passes its arguments on positionally, so first, fourth, second and third land in the
     * matching slots even though they are listed in a different order here.
     */
    constructor(
            first: Any?,
            fourth: Any?,
            second: State<*>,
            third: MutableState<*>,
            completion: Continuation<Any?>?,
            variant: Int
    ) : this(first, second, third, fourth, completion, variant)

    /**
     * Leaves first null; this suits the variants whose create replaces first with the value given
     * to invoke.
     */
    constructor(
            second: Any?,
            third: Any?,
            fourth: Any?,
            completion: Continuation<Any?>?,
            variant: Int
    ) : this(null, second, third, fourth, completion, variant)

    /**
     * Fixes variant 15: previews go to first, selectedKey to second, row to third and requesters
     * to fourth, which is the layout branch 15 reads back.
     */
    constructor(
            previews: List<*>,
            requesters: Map<*, *>,
            row: CatalogRow,
            selectedKey: MutableState<*>,
            completion: Continuation<Any?>?
    ) : this(previews, selectedKey, row, requesters, completion, 15)

    /**
     * Fixes variant 11: the view model goes to first, the UI state to second, the optional
     * next-episode callback to third and the fallback to fourth.
     */
    constructor(
            viewModel: PlayerViewModel,
            onNext: Function3<Any?, Any?, Any?, Any?>?,
            fallback: p_2,
            state: MutableState<*>,
            completion: Continuation<Any?>?
    ) : this(viewModel, state, onNext, fallback, completion, 11)

    /**
     * Copies the captured slots into a new instance for every run, so this object can be invoked
     * repeatedly without sharing run state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Variants 0 to 8 and 10 take value as their first slot, since their input arrives as the
        // coroutine argument; variants 9 and 11 to 16 keep the first slot fixed at construction
        // and ignore value.
        val created = when (variant) {
            0 -> LibraryWorkLambda(value, second, third, fourth, continuation, 0)
            1 -> LibraryWorkLambda(value, second, third, fourth, continuation, 1)
            2 -> LibraryWorkLambda(value, second, third, fourth, continuation, 2)
            3 -> LibraryWorkLambda(value, second, third, fourth, continuation, 3)
            4 -> LibraryWorkLambda(value, second, third, fourth, continuation, 4)
            5 -> LibraryWorkLambda(value, second, third, fourth, continuation, 5)
            6 -> LibraryWorkLambda(value, second, third, fourth, continuation, 6)
            7 -> LibraryWorkLambda(value, second, third, fourth, continuation, 7)
            8 -> LibraryWorkLambda(value, second, third, fourth, continuation, 8)
            9 -> LibraryWorkLambda(first, second, third, fourth, continuation, 9)
            10 -> LibraryWorkLambda(value, second, third, fourth, continuation, 10)
            11 -> LibraryWorkLambda(first, second, third, fourth, continuation, 11)
            12 -> LibraryWorkLambda(first, second, third, fourth, continuation, 12)
            13 -> LibraryWorkLambda(first, second, third, fourth, continuation, 13)
            14 -> LibraryWorkLambda(first, second, third, fourth, continuation, 14)
            15 -> LibraryWorkLambda(first, second, third, fourth, continuation, 15)
            else -> LibraryWorkLambda(first, second, third, fourth, continuation, 16)
        }
        return created as Continuation<Unit>
    }

    /**
     * Always works on a fresh instance from create, then runs it synchronously because no branch
     * suspends.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val lambda = create(value, completion as Continuation<*>) as LibraryWorkLambda
        if (variant == 12) {
            // This variant hands back its computed result instead of Unit.
            return lambda.invokeSuspend(Result.success(Unit))
        }
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    /**
     * Each branch casts the four slots to the types its constructor call supplied; a mismatched
     * slot fails with a ClassCastException before any work is done.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Used as the default whenever a string-set preference is absent, so an empty or missing
        // key behaves the same.
        val emptyEntries: Set<String> = emptySet()
        // Declared here because only variant 11 fills it, and stays null when there is no
        // available next episode.
        var episode: Int? = null
        val unit = Unit

        when (variant) {
            0 -> {
                // Variant 0 consumes a pending focus index: it always clears the index once set,
                // whether or not a row was found, so the request runs at most once.
                val rowsState = third as MutableState<RowsState>
                result.getOrThrow()
                val pendingFocus = second as MutableState<Int?>
                val value = pendingFocus.value
                if (value != null) {
                    val intValue = value
                    val items = rowsState.value.items
                    // When the index is past this bound it is clamped; for example, a pending 9
                    // with a bound of 4 picks the row at 4.
                    val lastIndex = q_2.r(rowsState.value.items)
                    // Focus the pending row, clamped to the last one that exists.
                    val item = items.getOrNull(if (intValue > lastIndex) lastIndex else intValue) as RowItem?
                    if (item == null) {
                        pendingFocus.value = null
                    } else {
                        pendingFocus.value = null
                        // The row is looked up by its key, so a row without an entry in the map is
                        // skipped silently.
                        val requesters = fourth as Map<*, *>
                        try {
                            val requester = requesters[item.key] as x?
                            if (requester != null) {
                                requester.a()
                            }
                        } catch (e: Throwable) {
                            // A failed focus request is ignored.
                        }
                    }
                }
                return unit
            }
            // Variant 1 bumps a per-slot counter: a stored 3 becomes 4, and a missing key starts
            // at 1.
            1 -> {
                val prefs = first as MutablePreferences
                result.getOrThrow()
                val counter = second as Ref.IntRef
                val slotId = fourth as String
                val storedCount = prefs[intPreferencesKey("slot_count_" + slotId)]
                // The new count is also placed in the shared IntRef, so the caller can read it
                // after the edit finishes.
                counter.element = (storedCount ?: 0) + 1
                val countKey = intPreferencesKey("slot_count_" + slotId)
                val newCount = counter.element
                prefs[countKey] = newCount
                return unit
            }
            // Variant 2 removes every stored entry whose parsed id matches exactly and whose type
            // matches ignoring case; entries that fail to parse are kept.
            2 -> {
                val prefs = first as MutablePreferences
                result.getOrThrow()
                val store = second as EntryListStore
                val entriesKey = store.entriesKey
                val stored = prefs[entriesKey]
                val entries = stored ?: emptyEntries
                val id = third as String
                val type = fourth as String
                val kept = ArrayList<String>()
                for (raw in entries) {
                    val entry = store.parseEntry(raw)
                    if (entry != null && entry.id == id && entry.type.equals(type, true)) {
                        continue
                    }
                    kept.add(raw)
                }
                // Writing the filtered set back replaces the whole key, so nothing happens when no
                // entry matched.
                prefs[entriesKey] = kept.toSet()
                return unit
            }
            // Variant 3 does the same removal for saved library items, decoding each entry through
            // the codec.
            3 -> {
                val prefs = first as MutablePreferences
                result.getOrThrow()
                val libraryPrefs = second as LibraryPrefs
                val stored = prefs[libraryPrefs.itemsKey]
                val entries = stored ?: emptyEntries
                val id = third as String
                val type = fourth as String
                val kept = ArrayList<String>()
                for (raw in entries) {
                    // A decode failure becomes null, so a corrupt entry is kept rather than
                    // aborting the whole edit.
                    val item = runCatching {
                        libraryPrefs.codec.decode(SavedLibraryItem::class.java, raw) as SavedLibraryItem?
                    }.getOrNull()
                    if (item != null && item.id == id && item.type.equals(type, true)) {
                        continue
                    }
                    kept.add(raw)
                }
                prefs[libraryPrefs.itemsKey] = kept.toSet()
                return unit
            }
            // Variant 4 replaces the stored library with the remote items plus any extra items,
            // with one guard against wiping it.
            4 -> {
                val extraItems = fourth as ArrayList<SavedLibraryItem>
                val remoteItems = third as List<SavedLibraryItem>
                val prefs = first as MutablePreferences
                result.getOrThrow()
                val libraryPrefs = second as LibraryPrefs
                val itemsKey = libraryPrefs.itemsKey
                val stored = prefs[itemsKey]
                var localEntries: Set<String> = emptyEntries
                if (stored != null) {
                    localEntries = stored
                }
                // The local library survives only when both incoming lists are empty and something
                // is stored; an empty remote list with at least one extra item still replaces it.
                if (remoteItems.isEmpty() && extraItems.isEmpty() && localEntries.isNotEmpty()) {
                    Log.w("LibraryPrefs",
                        "replaceWithRemoteItems: remote list empty while local has " + localEntries.size
                            + " entries; preserving local library")
                } else {
                    // Later items replace earlier ones with the same id and type.
                    val merged = LinkedHashMap<Pair<String, String>, SavedLibraryItem>()
                    for (item in remoteItems) {
                        val id = item.id
                        // Only the lookup key is lowercased, so "Movie" and "movie" with the same
                        // id collapse into one entry while the item keeps its own casing.
                        val type = item.type.lowercase(Locale.ROOT)
                        merged.put(Pair(id, type), item)
                    }
                    // Extra items go in after the remote ones, so an extra item with the same id
                    // and type overwrites the remote copy in place, at the remote item's position.
                    for (item in extraItems) {
                        val id = item.id
                        val type = item.type.lowercase(Locale.ROOT)
                        merged.put(Pair(id, type), item)
                    }
                    val values = merged.values
                    val encoded = ArrayList<String>(values.size)
                    for (item in values) {
                        encoded.add(libraryPrefs.codec.encode(item))
                    }
                    // Stored entries not present in either list are dropped, because the key is
                    // overwritten with only the merged items.
                    prefs[itemsKey] = encoded.toSet()
                }
                return unit
            }
            // Variant 5 stores one stream link under a key derived from the third slot, then
            // prunes old links.
            5 -> {
                val prefs = first as MutablePreferences
                result.getOrThrow()
                val linkKey = StreamLinkCache.keyFor(third as String)
                val link = fourth as String
                prefs[linkKey] = link
                // Drop cached stream links older than seven days.
                val currentTimeMillis = System.currentTimeMillis()
                // Candidate keys are gathered first and removed in a later loop, so the
                // preferences are never changed while they are being iterated.
                val keys = prefs.asMap().keys
                val linkKeys = ArrayList<Preferences.Key<*>>()
                for (key in keys) {
                    if (key.name.startsWith("stream_link_", false)) {
                        linkKeys.add(key)
                    }
                }
                val expiredKeys = ArrayList<Preferences.Key<*>>()
                for (key in linkKeys) {
                    val cached = prefs[stringPreferencesKey(key.name)]
                    if (cached == null) {
                        continue
                    }
                    // An entry whose JSON fails to parse, or that has no cachedAtMs, yields 0 and
                    // is therefore never pruned.
                    val cachedAt = runCatching {
                        JSONObject(cached).optLong("cachedAtMs", 0L)
                    }.getOrDefault(0L)
                    // 604800000 ms is 7 × 24 × 3600 × 1000; a link cached 8 days ago is removed,
                    // while one cached 6 days ago stays.
                    if (cachedAt > 0L && currentTimeMillis - cachedAt > 604800000L) {
                        expiredKeys.add(key)
                    }
                }
                for (key in expiredKeys) {
                    prefs.remove(stringPreferencesKey(key.name))
                }
                return unit
            }
            // Variant 6 saves all ten track fields for one media id, so any field left null in the
            // selection erases its earlier stored value.
            6 -> {
                val prefs = first as MutablePreferences
                result.getOrThrow()
                val trackPrefs = third as TrackPrefs
                val mediaId = fourth as String
                val selection = second as TrackSelection
                writeTrackPref(trackPrefs, mediaId, prefs, "sub_type", selection.subType)
                writeTrackPref(trackPrefs, mediaId, prefs, "sub_lang", selection.subLang)
                writeTrackPref(trackPrefs, mediaId, prefs, "sub_name", selection.subName)
                writeTrackPref(trackPrefs, mediaId, prefs, "sub_track_id", selection.subTrackId)
                writeTrackPref(trackPrefs, mediaId, prefs, "sub_addon_id", selection.subAddonId)
                writeTrackPref(trackPrefs, mediaId, prefs, "sub_addon_url", selection.subAddonUrl)
                writeTrackPref(trackPrefs, mediaId, prefs, "sub_addon_name", selection.subAddonName)
                writeTrackPref(trackPrefs, mediaId, prefs, "audio_lang", selection.audioLang)
                writeTrackPref(trackPrefs, mediaId, prefs, "audio_name", selection.audioName)
                writeTrackPref(trackPrefs, mediaId, prefs, "audio_track_id", selection.audioTrackId)
                return unit
            }
            // Variant 7 writes the id set and the encoded id map in the same edit, so they are
            // committed together.
            7 -> {
                val prefs = first as MutablePreferences
                result.getOrThrow()
                prefs[SelectionPrefs.idSetKey] = second as Set<String>
                prefs[SelectionPrefs.idMapKey] = (third as SelectionPrefs).codec.encode(fourth as LinkedHashMap<*, *>)
                return unit
            }
            // Variant 8 recomputes the enabled flags from the latest state on each attempt, so a
            // concurrent update is merged rather than lost.
            8 -> {
                val selectedIds = first as Set<String>
                result.getOrThrow()
                val uiState = (second as DetailsViewModel).uiState
                val idsByKey = third as LinkedHashMap<String, String>
                val removedKeys = fourth as Set<String>
                var previous: DetailsUiState
                var next: DetailsUiState
                // Retry until the state flow accepts the update.
                do {
                    previous = uiState.value
                    next = previous
                    // Each key is set to whether its mapped id is among the selected ids.
                    val updates = buildMap {
                        for (entry in idsByKey.entries) {
                            put(entry.key, selectedIds.contains(entry.value))
                        }
                    }
                    val current = next.enabledByKey
                    val kept = LinkedHashMap<String, Boolean>()
                    for (entry in current.entries) {
                        if (!removedKeys.contains(entry.key)) {
                            kept.put(entry.key, entry.value)
                        }
                    }
                    // Updates are added after the removals, so a key that is both removed and
                    // updated ends up present; for example, {a=true, b=false} with b removed and c
                    // mapped to a selected id gives {a=true, c=true}.
                    val merged = kept + updates
                    // When nothing changed, next stays the same object, and the compareAndSet
                    // still completes the loop.
                    if (next.enabledByKey != merged) {
                        next = next.copy(enabledByKey = merged)
                    }
                } while (!uiState.compareAndSet(previous, next))
                return unit
            }
            // Variant 9 keeps the cursor inside the current group and records its position under
            // the group id; nothing happens while no group is present.
            9 -> {
                val cursor = first as SelectionCursor
                result.getOrThrow()
                val group = (second as State<*>).value as ItemGroup?
                if (group != null) {
                    val current = cursor.index
                    val lastIndex = group.items.size - 1
                    // An empty group gives a last index of -1, so the range falls back to 0..0; an
                    // index of 7 in a five-item group becomes 4.
                    val clamped = current.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
                    if (cursor.index != clamped) {
                        cursor.index = clamped
                        (third as MutableIntState).intValue = clamped
                    }
                    (fourth as MutableMap<Any?, Any?>).put(group.id, clamped)
                }
                return unit
            }
            // Variant 10 starts two child coroutines in the given scope.
            10 -> {
                result.getOrThrow()
                val scope = first as CoroutineScope
                // With UNDISPATCHED, each child runs on the current thread until its first
                // suspension, so the first starts before the second is launched.
                val start = CoroutineStart.UNDISPATCHED
                val source = second as a0_2
                val primary = third as e1_2
                scope.launch(start = start, block = g0_2(source, primary, null, 0) as suspend CoroutineScope.() -> Unit)
                val secondary = fourth as r0_2
                scope.launch(start = start, block = l0_2(19, source, secondary, null) as suspend CoroutineScope.() -> Unit)
                return unit
            }
            // Variant 11 acts only on a finished playback that has no error, is not busy and has
            // no pending prompt.
            11 -> {
                result.getOrThrow()
                val state = second as MutableState<PlayerUiState>
                if (state.value.finished && state.value.error == null && !state.value.isBusy
                    && state.value.pendingPrompt == null) {
                    val controller = (first as PlayerViewModel).controller
                    PlayerActions.release(controller)
                    // A next episode that is not available counts as none.
                    var next = state.value.nextEpisode
                    if (next == null || !next.available) {
                        next = null
                    }
                    val onNext = third as Function3<Any?, Any?, Any?, Any?>?
                    if (onNext != null) {
                        // The callback gets three nulls when there is no next episode, so it must
                        // handle that case itself.
                        val videoId = if (next != null) next.videoId else null
                        var season: Int? = null
                        if (next != null) {
                            season = next.season
                        }
                        if (next != null) {
                            episode = next.episode
                        }
                        onNext.invoke(videoId, season, episode)
                    } else {
                        (fourth as p_2).e(state.value.metaType, state.value.metaId,
                            state.value.metaTitle,
                            state.value.selectionMode != SelectionMode.MANUAL)
                    }
                }
                return unit
            }
            // Variant 12 folds incoming entries into the snapshot, caps it at 400 keys and returns
            // the new map with its derived index and expiry.
            12 -> {
                val store = third as CacheStore
                result.getOrThrow()
                val current = (first as CacheSnapshot).entries
                // The copy keeps the snapshot's insertion order, which the trimming below treats
                // as age.
                val merged = LinkedHashMap<String, CacheEntry>(current)
                val update = second as CacheUpdate
                // Re-inserted keys move to the end of the insertion order.
                for (entry in update.incoming.entries) {
                    val key = entry.key
                    val value = entry.value
                    merged.remove(key)
                    merged.put(key, value)
                }
                val protectedKeys = fourth as HashSet<String>
                // Above 400 entries, unprotected keys go first, then the oldest ones.
                if (merged.size > 400) {
                    // For example, with 402 keys whose only unprotected key is the fifth, the
                    // first pass removes that key and the second pass removes the oldest remaining
                    // key, even if it is protected.
                    val iterator = merged.keys.iterator()
                    while (merged.size > 400 && iterator.hasNext()) {
                        if (!protectedKeys.contains(iterator.next())) {
                            iterator.remove()
                        }
                    }
                    val oldestFirst = merged.keys.iterator()
                    while (merged.size > 400 && oldestFirst.hasNext()) {
                        oldestFirst.next()
                        oldestFirst.remove()
                    }
                }
                // Every entry in this snapshot shares one expiry instant, computed as now plus the
                // update's ttl.
                val instant = Instant.now().plusSeconds(update.ttlSeconds)
                val snapshot = merged.toMap()
                val index = CacheStore.buildIndex(store, merged)
                val expiry = CacheStore.buildExpiry(store, merged, instant)
                // Both the index and the expiry are built from the mutable map after trimming, so
                // they match the snapshot keys.
                return Triple(snapshot, index, expiry)
            }
            // Variant 13 applies a pending index only once the list is long enough to contain it;
            // until then the index stays pending for a later run.
            13 -> {
                result.getOrThrow()
                val pendingIndex = second as MutableState<Int?>
                val value = pendingIndex.value
                if (value != null) {
                    val intValue = value
                    // A pending 3 needs at least four items; after it is applied, the pending
                    // value is cleared and the flag in fourth is set.
                    if ((first as List<*>).size > intValue) {
                        pendingIndex.value = null
                        (third as MutableState<Int?>).value = value
                        (fourth as MutableState<Boolean>).value = true
                    }
                }
                return unit
            }
            // Variant 14 calls a() on fourth only when first reports Open and the focus value
            // exists and its a() returns false; third is set to true in every case.
            14 -> {
                result.getOrThrow()
                if ((first as k0_2).a() == p5.l0_2.Open) {
                    val focusState = (second as MutableState<*>).value as f0_2?
                    if (focusState != null && !(focusState as u1.g0_2).a()) {
                        (fourth as x).a()
                    }
                }
                (third as MutableState<Boolean>).value = true
                return unit
            }
            // Variant 15 prunes per-item state down to the keys of the previews now in the row.
            15 -> {
                val selectedKey = second as MutableState<String?>
                result.getOrThrow()
                val previews = first as List<MetaPreview>
                // Keys are built with the same row and preview helper that produced the map keys,
                // so an item whose preview is still shown keeps its entry.
                val keys = LinkedHashSet<String>()
                val row = third as CatalogRow
                for (preview in previews) {
                    keys.add(CatalogKeys.itemKey(row, preview))
                }
                (fourth as MutableMap<String, Any?>).keys.retainAll(keys)
                // A selection that no longer matches any current item is cleared; a null selection
                // stays null.
                if (!keys.contains(selectedKey.value)) {
                    selectedKey.value = null
                }
                return unit
            }
            else -> {
                // The default branch, variant 16, passes the preview at the stored index to the
                // callback, but only while active is true.
                result.getOrThrow()
                val active = second as MutableState<Boolean>
                if (active.value) {
                    val previews = first as List<MetaPreview>
                    // An index outside the list gives null, so nothing is invoked.
                    val preview = previews.getOrNull((third as MutableIntState).intValue) as MetaPreview?
                    if (preview != null) {
                        (fourth as Function1<Any?, Any?>).invoke(preview)
                    }
                }
                return unit
            }
        }
    }

    companion object {
        /** Stores [value] under the track preference [name] for [mediaId], or removes it when null. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun writeTrackPref(trackPrefs: TrackPrefs, mediaId: String?, prefs: MutablePreferences, name: String?, value: String?) {
            // The key depends on both the field name and the media id, so each media item keeps
            // its own track choices.
            val key = TrackPrefs.keyFor(name, mediaId)
            // A null value removes the key instead of storing an empty string, so a later read
            // finds nothing set.
            if (value != null) {
                prefs[key] = value
                return
            }
            prefs.remove(key)
        }
    }
}
