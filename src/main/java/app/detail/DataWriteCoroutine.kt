/*
 * Applies one of many edits, chosen by a numeric switch, either to detail-screen UI state or to a
 * preferences object being edited. Each call through invoke goes via create, which builds a fresh
 * instance: for switches 0 to 2 it copies the captured target, and for the rest it binds the
 * incoming value as target. invokeSuspend then casts owner and argument to the types that branch
 * expects and reads or writes keys. No branch suspends, so every run finishes at once and returns
 * Unit. Callers must pair each switch with the owner and argument types its branch casts to, or a
 * ClassCastException is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.detail

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import com.alsario.tvv3.data.local.AppearanceSettingsStore
import com.alsario.tvv3.data.local.CollectionsDataStore
import com.alsario.tvv3.data.local.DismissedBroadcastsRepository
import com.alsario.tvv3.data.local.FlagPreference
import com.alsario.tvv3.data.local.ItemReference
import com.alsario.tvv3.data.local.ItemReferenceStore
import com.alsario.tvv3.data.local.LanguageSettingsStore
import com.alsario.tvv3.data.local.LayoutPreferenceStore
import com.alsario.tvv3.data.local.LibraryItemStore
import com.alsario.tvv3.data.local.PlayerSettingsStore
import com.alsario.tvv3.data.local.ProfileRepository
import com.alsario.tvv3.data.local.SearchHistoryStore
import com.alsario.tvv3.data.local.SubtitleMode
import com.alsario.tvv3.data.local.VpnPolicyStore
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.domain.model.Collection
import com.alsario.tvv3.domain.model.FocusedPosterTrailerPlaybackTarget
import com.alsario.tvv3.domain.model.HomeLayout
import com.alsario.tvv3.domain.model.MetaCastMember
import com.alsario.tvv3.domain.model.SavedLibraryItem
import com.alsario.tvv3.domain.model.UserProfile
import com.alsario.tvv3.domain.model.VpnPolicy
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONArray
import org.json.JSONObject

/**
 * Suspend block shared by several detail-screen actions and preference stores; [switchingId]
 * selects which body runs. For ids 0..2 [target] is a captured value, for the others it is the
 * [MutablePreferences] being edited.
 */
class DataWriteCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. Values 0 to 28 pick a named branch, and any other value, including a
     * negative one, runs the VPN policy branch. create also reads it to decide whether target is
     * copied or replaced.
     */
    val switchingId: Int
    /**
     * Usually the store whose keys the branch writes, or the DetailViewModel that receives the
     * consumed event. For switch 0 it is the leading cast list, and for switch 6 it is the list of
     * collections to store.
     */
    val owner: Any?
    val argument: Any?
    var target: Any?

    constructor(switchingId: Int, owner: Any?, argument: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.switchingId = switchingId
        this.owner = owner
        this.argument = argument
        this.target = null
    }

    /**
     * Keeps the captured target; create uses it for switches 0 to 2 so the copy carries the same
     * map or callback.
     */
    constructor(target: Any?, owner: Any?, argument: Any?, completion: Continuation<Any?>?, switchingId: Int) : super(2, completion) {
        this.switchingId = switchingId
        this.target = target
        this.owner = owner
        this.argument = argument
    }

    /**
     * Returns a new instance on every call, so two runs never share a bound target. The cast
     * assumes callers pass a Continuation of Any?.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (switchingId) {
            0, 1, 2 -> DataWriteCoroutine(target, owner, argument, continuation, switchingId)
            else -> DataWriteCoroutine(switchingId, owner, argument, continuation).also { it.target = value }
        }
    }

    /**
     * Runs the body directly and returns Unit without checking for a suspension marker, which
     * holds because no branch suspends. For preference branches, p1 must be the MutablePreferences
     * under edit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1, p2 as Continuation<*>) as DataWriteCoroutine
        coroutine.invokeSuspend(Result.success<Any?>(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (switchingId) {
            0 -> {
                val leading = owner as List<MetaCastMember>
                val cast = argument as List<MetaCastMember>
                // Each key is leading or cast, then the TMDB id (or the name when that id is
                // null), then the character (or empty). For example, a cast member with tmdbId 12
                // and character Joe gives cast:12:Joe. Entries of target whose keys are not in
                // this set are removed.
                val validKeys = buildSet<String> {
                    for (member in leading) {
                        val id = member.tmdbId ?: member.name
                        val role = member.character ?: ""
                        add("leading:$id:$role")
                    }
                    for (member in cast) {
                        val id = member.tmdbId ?: member.name
                        val role = member.character ?: ""
                        add("cast:$id:$role")
                    }
                }
                (target as MutableMap<String, Any?>).keys.retainAll(validKeys)
            }
            1 -> {
                val selection = (argument as MutableState<DetailUiState>).value.pendingSelection
                // Acts only on a pending selection: the callback runs first, then
                // SelectionConsumed goes to the view model. With no selection, nothing is sent.
                if (selection != null) {
                    (target as (Any) -> Unit).invoke(selection)
                    (owner as DetailViewModel).onEvent(SelectionConsumed)
                }
            }
            2 -> {
                val state = argument as MutableState<DetailUiState>
                val video = state.value.pendingVideo
                // Needs both a pending video and loaded meta. If meta is still null, VideoConsumed
                // is not sent, so the video is still pending on a later run.
                if (video != null) {
                    val meta = state.value.meta
                    if (meta != null) {
                        val startPlayback = target as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit
                        // Passes fifteen positional arguments. The thumbnail falls back to the
                        // meta poster, two slots are null and the last is false.
                        startPlayback(
                            video.id, meta.playbackContentType, meta.id, meta.name, video.thumbnail ?: meta.poster,
                            meta.backdropUrl, meta.logo, video.season, video.episode,
                            video.title, null, null, video.runtime, meta.language,
                            false,
                        )
                        (owner as DetailViewModel).onEvent(VideoConsumed)
                    }
                }
            }
            3 -> {
                // every entry of the flag kind clears the same flag
                (target as MutablePreferences)[(argument as FlagPreference).key] = false
            }
            4 -> {
                val prefs = target as MutablePreferences
                val store = owner as DismissedBroadcastsRepository
                // A missing set reads as empty. Adding an id that is already present leaves the
                // size unchanged, so no trim happens.
                val current = prefs[store.dismissedIdsKey] ?: emptySet()
                // For example, 200 stored ids plus one new id gives 201 entries, which the trim
                // cuts back to 200.
                val updated = current + (argument as String)
                // keep only the 200 most recent ids
                prefs[store.dismissedIdsKey] = if (updated.size > 200) updated.toList().takeLast(200).toSet() else updated
            }
            5 -> {
                val prefs = target as MutablePreferences
                val store = owner as CollectionsDataStore
                val key = store.collectionsKey
                val collections = store.decodeCollections(prefs[key]).toMutableList()
                val id = argument as String
                // Removes every collection with the given id. An unknown id leaves the list
                // unchanged, but it is still written back.
                collections.removeAll { it.id == id }
                // Removing the last collection deletes the key rather than storing an empty list.
                if (collections.isEmpty()) {
                    prefs.remove(key)
                } else {
                    prefs[key] = store.jsonCodec.g(collections.map { CollectionsDataStore.toStored(it) })
                }
            }
            6 -> {
                val store = argument as CollectionsDataStore
                val key = store.collectionsKey
                val prefs = target as MutablePreferences
                val collections = owner as ArrayList<Collection>
                // Replaces the whole stored list with the one in owner. As in switch 5, an empty
                // list removes the key.
                if (collections.isEmpty()) {
                    prefs.remove(key)
                } else {
                    prefs[key] = store.jsonCodec.g(collections.map { CollectionsDataStore.toStored(it) })
                }
            }
            7 -> {
                val prefs = target as MutablePreferences
                // Stores the enum constant name.
                prefs[(owner as LayoutPreferenceStore).trailerTargetKey] = (argument as FocusedPosterTrailerPlaybackTarget).name
            }
            8 -> {
                val layout = argument as HomeLayout
                val prefs = target as MutablePreferences
                val store = owner as LayoutPreferenceStore
                // A missing flag reads as false, so only a write made before the flag is set can
                // apply the default. The flag is then set to true on every write, which blocks the
                // default from then on.
                val layoutSet = prefs[store.layoutSetKey] ?: false
                prefs[store.layoutKey] = layout.name
                // the first MODERN selection defaults the trailer target to the hero
                if (layout == HomeLayout.MODERN && !layoutSet && prefs[store.trailerTargetKey] == null) {
                    prefs[store.trailerTargetKey] = "HERO_MEDIA"
                }
                prefs[store.layoutSetKey] = true
            }
            9 -> {
                val prefs = target as MutablePreferences
                val store = owner as LayoutPreferenceStore
                val key = store.toggledIdsKey
                val ids = store.decodeIds(prefs[key]).toMutableList()
                val id = argument as String
                // Toggles the id: if it is present it is removed, otherwise it is appended.
                // normalizeIds then reshapes the list, and an empty result removes the key.
                if (!ids.remove(id)) {
                    ids.add(id)
                }
                val normalized = LayoutPreferenceStore.normalizeIds(ids)
                if (normalized.isEmpty()) {
                    prefs.remove(key)
                } else {
                    prefs[key] = store.jsonCodec.g(normalized)
                }
            }
            10 -> {
                val entry = argument as ItemReference
                val prefs = target as MutablePreferences
                val store = owner as ItemReferenceStore
                val key = store.referencesKey
                val stored = prefs[key] ?: emptySet()
                val kept = ArrayList<String>()
                // Skips any stored entry with the same id and a case-insensitively equal type,
                // then adds the new entry. Re-adding therefore replaces the old entry instead of
                // duplicating it. Raw strings that decode to null are kept.
                for (raw in stored) {
                    val existing = store.decodeReference(raw)
                    if (existing != null && existing.id == entry.id && existing.type.equals(entry.type, ignoreCase = true)) {
                        continue
                    }
                    kept.add(raw)
                }
                // The list becomes a set, so an identical raw string appears only once.
                prefs[key] = (kept + store.jsonCodec.g(entry)).toSet()
            }
            11 -> {
                val item = argument as SavedLibraryItem
                val prefs = target as MutablePreferences
                val store = owner as LibraryItemStore
                val codec = store.jsonCodec
                val key = store.itemsKey
                val stored = prefs[key] ?: emptySet()
                val kept = ArrayList<String>()
                for (raw in stored) {
                    // runCatching turns a failed decode into null, so unreadable entries are kept
                    // unchanged.
                    val existing = runCatching { codec.c(SavedLibraryItem::class.java, raw) as SavedLibraryItem }.getOrNull()
                    if (existing != null && existing.id == item.id && existing.type.equals(item.type, ignoreCase = true)) {
                        continue
                    }
                    kept.add(raw)
                }
                // An addedAt of 0 counts as unset and is stamped with the current time; any other
                // value is kept on re-save.
                val stamped = if (item.addedAt == 0L) item.copy(addedAt = System.currentTimeMillis()) else item
                prefs[key] = kept.toSet() + codec.g(stamped)
            }
            12 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as LibraryItemStore).lastSelectionKey] = argument as String
            }
            13 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).playerEngineKey] = (argument as Enum<*>).name
            }
            14 -> {
                val prefs = target as MutablePreferences
                val store = owner as PlayerSettingsStore
                val mode = argument as SubtitleMode
                prefs[store.subtitleModeKey] = mode.name
                // Subtitles count as enabled for every mode except OFF, so after this write the
                // mode and the enabled flag agree.
                prefs[store.subtitlesEnabledKey] = mode != SubtitleMode.OFF
            }
            15 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).languageModeKey] = (argument as Enum<*>).name
            }
            16 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).gridStyleKey] = (argument as Enum<*>).name
            }
            17 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).aspectModeKey] = (argument as Enum<*>).name
            }
            18 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).nextEpisodeThresholdKey] = (argument as Enum<*>).name
            }
            19 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).progressModeKey] = (argument as Enum<*>).name
            }
            20 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).streamQualityKey] = (argument as Enum<*>).name
            }
            21 -> {
                val prefs = target as MutablePreferences
                // Stores the given set as-is, replacing the previous one.
                prefs[(owner as PlayerSettingsStore).sourceKindsKey] = argument as Set<String>
            }
            22 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as PlayerSettingsStore).textSizeKey] = (argument as Enum<*>).name
            }
            23 -> {
                val prefs = target as MutablePreferences
                val store = owner as ProfileRepository
                val incoming = argument as ArrayList<UserProfile>
                val profiles = ProfileRepository.sanitizeProfiles(incoming)
                prefs[store.profilesKey] = store.encodeProfiles(profiles)
                val activeKey = store.activeProfileKey
                // A missing active id reads as 1. For example, if profile 3 was active and the
                // sanitized list no longer holds it, the key is reset to 1.
                val activeId = prefs[activeKey] ?: 1
                // fall back to the first profile id when the active one is gone
                if (profiles.none { it.id == activeId }) {
                    prefs[activeKey] = 1
                }
            }
            24 -> {
                val prefs = target as MutablePreferences
                val store = owner as ProfileRepository
                val key = store.profilesKey
                val profiles = store.decodeProfiles(prefs[key]).toMutableList()
                val profile = argument as UserProfile
                // Updates by id: a matching profile is replaced at its current position, otherwise
                // the new one is appended at the end.
                val index = profiles.indexOfFirst { it.id == profile.id }
                if (index >= 0) {
                    profiles[index] = profile
                } else {
                    profiles.add(profile)
                }
                prefs[key] = store.encodeProfiles(profiles)
            }
            25 -> {
                val prefs = target as MutablePreferences
                val store = owner as SearchHistoryStore
                val history = store.decodeHistory(prefs[store.historyKey])
                val query = argument as String
                // Puts the new query first, drops older matches that differ only in case, and
                // keeps at most 8. For example, history [Alien, Heat] plus heat gives [heat,
                // Alien].
                val updated = buildList {
                    add(query)
                    addAll(history.filterNot { it.equals(query, ignoreCase = true) })
                }.take(8)
                prefs[store.historyKey] = store.jsonCodec.g(updated)
            }
            26 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as AppearanceSettingsStore).fontKey] = (argument as AppFont).name
            }
            27 -> {
                val prefs = target as MutablePreferences
                prefs[(owner as AppearanceSettingsStore).themeKey] = (argument as AppTheme).name
            }
            28 -> {
                val prefs = target as MutablePreferences
                val key = (owner as LanguageSettingsStore).languageKey
                val language = argument as String
                // A blank language, including one made only of spaces, is stored as en.
                prefs[key] = if (language.isBlank()) "en" else language
            }
            else -> {
                // Reached for any switch outside 0 to 28. It writes both flags, then the server
                // list.
                val prefs = target as MutablePreferences
                val store = owner as VpnPolicyStore
                val policy = argument as VpnPolicy
                prefs[store.enabledKey] = policy.enabled
                prefs[store.mandatoryKey] = policy.mandatory
                val servers = JSONArray()
                for (server in policy.servers) {
                    // Each server becomes one object with five fields, in the order the policy
                    // lists them.
                    servers.put(
                        JSONObject().put("id", server.id).put("name", server.name)
                            .put("credential_mode", server.credentialMode)
                            .put("is_default", server.isDefault).put("download_url", server.downloadUrl)
                    )
                }
                // The string replaces the whole stored value, so an empty server list stores an
                // empty JSON array.
                prefs[store.serversKey] = servers.toString()
            }
        }
        // Always Unit, since every branch completes without suspending.
        return Unit
    }
}
