/*
 * Runs one of twenty-six bodies on invoke, casting the four captured slots to the types that body
 * expects and the argument to what its caller passes. Most bodies add keyed rows to a scope: a
 * count, a key lambda, a content-type lambda and wrapped content, all built over the same captured
 * list so that index i means the same element in each. Other bodies write captured states for
 * option pages, the profile PIN and focus, attach a lifecycle observer, or start a text input
 * session. The rest step animation, transition and scroll loops that write progress back into
 * shared Ref holders. The secondary constructors reorder their arguments into the slots, so each
 * body's casts must match that order.
 */
package app.detail

import android.content.Context
import android.os.Bundle
import app.common.KeyFunction
import app.common.KeyFunctionSet
import app.grid.GridKeyLambda
import app.items.ItemRowLambda
import app.keys.EntryKeyLambda
import app.kids.ItemContentLambda
import app.kids.KidsItemOptions
import app.kids.KidsUiState
import app.layout.PermissionGrantedObserver
import app.listing.IndexKeyLambda
import app.lists.ItemKeyLambda
import app.player2.ChannelListViewModel
import app.player2.ChannelListsUiState
import app.player2.ListContentTypeLambda
import app.player2.ListKeyLambda
import app.player2.OptionPage
import app.player2.SelectorKeyLambda
import app.profile2.OptionItemLambda
import app.profile2.ProfilePinViewModel
import app.profile2.ScreenContentLambda6
import app.profilesort.ProfileSortScreens
import app.profilesort.ProfileSortUiState
import app.profilesort.ProfileSortViewModel
import app.rows.RowTypeLambda
import app.scroll.FloatPredicate
import app.settings2.FontItemLambda
import app.settings2.SettingsCategory
import app.settings2.SettingsPickerLambda
import app.settings2.SettingsToggleLambda
import app.settings2.SettingsViewModel
import app.settings2.SettingsViewModel2
import app.settings2.ThemeSettingsUiState
import com.alsario.tvv3.data.local.AspectMode
import com.alsario.tvv3.data.local.AutoNextOption
import com.alsario.tvv3.data.local.NextEpisodeThresholdMode
import com.alsario.tvv3.data.local.PlayerEngine
import com.alsario.tvv3.data.local.StreamQuality
import com.alsario.tvv3.data.local.StreamQualityOptions
import com.alsario.tvv3.domain.model.AppFont
import com.alsario.tvv3.domain.model.UserProfile
import kotlin.jvm.internal.Ref

/**
 * Lambda body shared by several screen content callbacks.
 * The [kind] selects the body that runs on invoke.
 */
class ScreenContentLambda3(
    @JvmField val clipAlpha1: Any?,
    @JvmField val clipAlpha2: Any?,
    @JvmField val clipAlpha3: Any?,
    @JvmField val capture3: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    /**
     * Fixes kind 1 and stores sizes in clipAlpha1, counter in clipAlpha2, items in clipAlpha3 and
     * state in capture3; unusedFlag is not stored anywhere.
     */
    constructor(sizes: ArrayList<Any?>?, counter: Ref.IntRef, items: List<Any?>, unusedFlag: Int, state: d0.p_2) : this(sizes, counter, items, state, 1)
    /**
     * Fixes kind 19 and reorders the arguments: focusManager goes to clipAlpha1, wasFocused to
     * clipAlpha2, map to clipAlpha3 and category to capture3. This is why body 19 reads the map
     * from clipAlpha3.
     */
    constructor(map: Map<Any?, Any?>, focusManager: u1.l_2, wasFocused: b1.d1_2<Any?>, category: b1.d1_2<Any?>) : this(focusManager, wasFocused, map, category, 19)
    /**
     * Fixes kind 22 and stores finished in clipAlpha3 and onUpdate in capture3, the reverse of the
     * parameter order; body 22 casts the slots to match.
     */
    constructor(animation: s.c_2, target: s.k_2, onUpdate: ((Any?) -> Any?)?, finished: Ref.BooleanRef) : this(animation, target, finished, onUpdate, 22)

    /**
     * Every cast below throws ClassCastException if the slots were filled for a different kind.
     * The result is Unit except for kind 4, which returns a new i0.d0_2, and kind 11, which
     * returns a DisposableResult. Any kind outside 0 to 25 runs the profile sort body.
     */
    override fun invoke(arg: Any?): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                val list = clipAlpha1 as List<Any?>
                val key = clipAlpha2 as String
                val map = clipAlpha3 as Map<Any?, Any?>
                val onClick = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                // The key, the content type and the content all index the same list, so the count
                // passed to scope.r matches every index. The map and onClick reach only the row
                // content.
                val keySelector = StringKeyLambda(key, 0)
                val size = list.size
                val itemKey = ListIndexLambda(keySelector, list, 3)
                val contentType = ListItemLambda(3, list)
                val content = RowItemContentLambda(list, map, onClick, 0)
                scope.r(size, itemKey, contentType, j1.e_2(2039820996, content, true))
                return unit
            }
            1 -> {
                val list = clipAlpha1 as MutableList<Any?>?
                val counter = clipAlpha2 as Ref.IntRef
                val items = clipAlpha3 as List<Any?>
                val gridState = capture3 as d0.p_2
                // A null placeables holder gives a count of 0, so the loop adds nothing and a
                // total of 0 is still appended below.
                val measured = arg as e0.b1_2
                val placeables = measured.e
                val count = if (placeables != null) placeables.b() else 0
                var total = 0
                var index = 0
                // Sums the main-axis extent of every placeable
                while (index < count) {
                    val orientation = gridState.q
                    val extent: Long
                    // Each entry is a Long holding two 32-bit halves. A vertical orientation takes
                    // the low half and any other orientation takes the high half. For packed
                    // 0x0000006400000032, a vertical grid adds 0x32 = 50 and a horizontal one adds
                    // 0x64 = 100.
                    if (orientation == w.d1_2.Vertical) {
                        var packed = 0L
                        // The holder is read again for each index instead of reusing placeables.
                        // If it is null, packed stays 0 and that index adds nothing.
                        val current = measured.e
                        if (current != null) {
                            packed = current.c(index)
                        }
                        extent = 0xffffffffL and packed
                    } else {
                        var packed = 0L
                        val current = measured.e
                        if (current != null) {
                            packed = current.c(index)
                        }
                        extent = packed shr 32
                    }
                    // total is an Int, so a sum larger than Int.MAX_VALUE wraps around.
                    total += extent.toInt()
                    index += 1
                }
                // The sum is appended only when the list is non-null, but the counter below
                // advances either way.
                list?.add(total)
                // The counter stops at items.size. Starting at 3 with 5 items, three calls leave
                // it at 5: 3 to 4, 4 to 5, then unchanged. A counter that starts below items.size
                // never passes it through this body.
                if (counter.element != items.size)
                    counter.element++
                return unit
            }
            2 -> {
                val uiState: b1.f3_2<Any?> = clipAlpha1 as b1.d1_2<Any?>
                val onItemClick = clipAlpha2 as (Any?, Any?) -> Any?
                val options = clipAlpha3 as KidsItemOptions
                val focusRequester = capture3 as u1.x
                val scope = arg as c0.h_2
                // The items are read from the state's current value on every invoke, so each
                // invoke uses the latest KidsUiState list.
                val list = (uiState.getValue() as KidsUiState).items
                val keySelector = KeyFunction(28)
                val size = list.size
                val itemKey = ListIndexLambda(keySelector, list, 17)
                val contentType = ListItemLambda(14, list)
                val content = ItemContentLambda(list, onItemClick, options, focusRequester, 0)
                scope.r(size, itemKey, contentType, j1.e_2(2039820996, content, true))
                return unit
            }
            3 -> {
                val booleanRef = clipAlpha1 as Ref.BooleanRef
                val navigator = clipAlpha2 as g5.g_2
                val destination = clipAlpha3 as d5.u_2
                val args = capture3 as Bundle?
                val entry = arg as d5.j
                // The flag is set before navigator.a runs, so it is already true if that call
                // throws.
                booleanRef.element = true
                navigator.a(destination, args, entry, wd.w_2.f)
                return unit
            }
            4 -> {
                val session = clipAlpha1 as i0.v0
                val inputService = clipAlpha2 as f3.z_2
                val value = clipAlpha3 as f3.y_2
                val imeOptions = capture3 as f3.k_2
                // When session.b() is false nothing starts, but the body still returns a fresh
                // i0.d0_2.
                if (session.b()) {
                    val state = session.d
                    val onEdit = session.v
                    val onAction = session.w
                    // sessionRef is empty when the callback is built and receives newSession only
                    // after platform.h returns. The callback therefore sees the session only on
                    // calls made after that point.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = TextInputLambda(state, onEdit, sessionRef, 13)
                    val platform = inputService.a
                    platform.h(value, imeOptions, callback, onAction)
                    // The same newSession object is stored in inputService.b, in sessionRef and in
                    // session.e.
                    val newSession = f3.d0_2(inputService, platform)
                    inputService.b.set(newSession)
                    sessionRef.element = newSession
                    session.e = newSession
                }
                return i0.d0_2()
            }
            5 -> {
                val list = clipAlpha1 as List<Any?>
                val selected = clipAlpha2 as Int?
                val focusRequester = clipAlpha3 as u1.x
                val onSelect = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                // Unlike the other list bodies, this body builds its item key with a
                // ListItemLambda of kind 21 around a KeyFunctionSet.
                val keySelector = KeyFunctionSet(13)
                val size = list.size
                val itemKey = ListItemLambda(keySelector, list, 21)
                val contentType = ListItemLambda(22, list)
                val content = ItemContentLambda(list, selected, focusRequester, onSelect, 2)
                scope.r(size, itemKey, contentType, j1.e_2(802480018, content, true))
                return unit
            }
            6 -> {
                val list = clipAlpha1 as List<Any?>
                val hashSet = clipAlpha2 as HashSet<Any?>
                val state = clipAlpha3 as b1.d1_2<Any?>
                val viewModel = capture3 as ChannelListViewModel
                // The hash set, the state and the view model are shared by every row's content;
                // only the list decides the count and the keys.
                val scope = arg as c0.h_2
                val keySelector = ItemKeyLambda(11)
                val size = list.size
                val itemKey = SelectorKeyLambda(keySelector, list, 6)
                val contentType = ListContentTypeLambda(3, list)
                val content = ItemContentLambda(list, hashSet, state, viewModel, 3)
                scope.r(size, itemKey, contentType, j1.e_2(2039820996, content, true))
                return unit
            }
            7 -> {
                val uiState = clipAlpha1 as b1.d1_2<Any?>
                val viewModel = clipAlpha2 as ChannelListViewModel
                val firstState = clipAlpha3 as b1.d1_2<Any?>
                val secondState = capture3 as b1.d1_2<Any?>
                val scope = arg as c0.h_2
                // sections is read from the state's current value on each invoke. uiState itself,
                // together with both extra states, is also handed to every row.
                val list = (uiState.getValue() as ChannelListsUiState).sections
                val keySelector = ItemKeyLambda(12)
                val size = list.size
                val itemKey = SelectorKeyLambda(keySelector, list, 4)
                val contentType = ListContentTypeLambda(1, list)
                val content = ItemRowLambda(list, viewModel, uiState, firstState, secondState, 1)
                scope.r(size, itemKey, contentType, j1.e_2(2039820996, content, true))
                return unit
            }
            8 -> {
                val uiState: b1.f3_2<Any?> = clipAlpha1 as b1.d1_2<Any?>
                val viewModel = clipAlpha2 as ChannelListViewModel
                val selectedId = clipAlpha3 as Long?
                val state = capture3 as b1.d1_2<Any?>
                val scope = arg as c0.h_2
                // This body uses entries from the same ChannelListsUiState instead of sections.
                // selectedId may be null and is passed to each row unchanged.
                val list = (uiState.getValue() as ChannelListsUiState).entries
                val keySelector = ItemKeyLambda(13)
                val size = list.size
                val itemKey = SelectorKeyLambda(keySelector, list, 5)
                val contentType = ListContentTypeLambda(2, list)
                val content = ItemRowLambda(list, viewModel, selectedId, state, uiState, 2)
                scope.r(size, itemKey, contentType, j1.e_2(2039820996, content, true))
                return unit
            }
            9 -> {
                val first = clipAlpha1 as b1.d1_2<Any?>
                val second = clipAlpha2 as b1.d1_2<Any?>
                val page = clipAlpha3 as b1.d1_2<Any?>
                val pending = capture3 as b1.d1_2<Any?>
                val key = arg as String
                // The chosen key is written to both states first. The page then switches to
                // LANGUAGE and the pending value is cleared, in that order.
                first.setValue(key)
                second.setValue(key)
                page.setValue(OptionPage.LANGUAGE)
                pending.setValue(null)
                return unit
            }
            10 -> {
                val profilePinViewModel = clipAlpha1 as ProfilePinViewModel
                val context = clipAlpha2 as Context
                val state = clipAlpha3 as b1.d1_2<Any?>
                val editing = capture3 as b1.d1_2<Any?>
                val profile = arg as UserProfile
                // onResult is built once. It is either called directly or handed to the launched
                // block.
                val onResult = ScreenContentLambda6(context, state, 0)
                // In read-only mode the result is reported as false at once and no coroutine is
                // launched.
                if (profilePinViewModel.readOnly.getValue() as Boolean) {
                    onResult.invoke(false)
                }
                else
                {
                    // Launches LaunchBlock kind 19 with the view model, the profile and onResult.
                    // The scope is obtained from the view model.
                    hh.b0_2.z(androidx.lifecycle.o0_2.h(profilePinViewModel), null, null, LaunchBlock(profilePinViewModel, profile, onResult, null, 19), 3)
                }
                // The editing state is cleared on both branches, before any launched work can
                // complete.
                editing.setValue(null)
                return unit
            }
            11 -> {
                val owner = clipAlpha1 as androidx.lifecycle.w_2
                val first = clipAlpha2 as b1.d1_2<Any?>
                val second = clipAlpha3 as b1.d1_2<Any?>
                val third = capture3 as b1.d1_2<Any?>
                // A new observer is added to the owner's lifecycle on each invoke. The returned
                // DisposableResult is built from the same owner and observer.
                val observer = PermissionGrantedObserver(first, second, third)
                owner.lifecycle.a(observer)
                return DisposableResult(owner, observer, 12)
            }
            12 -> {
                val list = clipAlpha1 as List<Any?>
                val state = clipAlpha2 as b1.d1_2<Any?>
                val focusRequester = clipAlpha3 as u1.x
                val onClick = capture3 as (Any?, Any?) -> Any?
                val scope = arg as d0.j
                // The key lambda closes over the state as well as the list. This body receives a
                // d0.j scope, not a c0.h_2.
                val keySelector = GridKeyLambda(5, state)
                val size = list.size
                val itemKey = SelectorKeyLambda(keySelector, list, 14)
                val contentType = ListContentTypeLambda(11, list)
                val content = ItemContentLambda(list, focusRequester, state, onClick)
                scope.r(size, itemKey, contentType, j1.e_2(-1942245546, content, true))
                return unit
            }
            13 -> {
                val list = clipAlpha1 as List<Any?>
                val aspectMode = clipAlpha2 as AspectMode
                val focusRequester = clipAlpha3 as u1.x
                val onSelect = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                val size = list.size
                // Bodies 13 to 18 share one shape: a key lambda and content over the list, passed
                // through c0.h_2.s with no content-type lambda. The currently chosen value is
                // handed to each item's content.
                val itemKey = ListKeyLambda(1, list)
                val content = OptionItemLambda(list, aspectMode, focusRequester, onSelect, 1)
                c0.h_2.s(scope, size, itemKey, j1.e_2(1130455369, content, true), 4)
                return unit
            }
            14 -> {
                val list = clipAlpha1 as List<Any?>
                val streamQuality = clipAlpha2 as StreamQuality
                val focusRequester = clipAlpha3 as u1.x
                val onSelect = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                val size = list.size
                // Same shape as body 13, with key kind 4, content kind 3 and StreamQuality as the
                // current value.
                val itemKey = ListKeyLambda(4, list)
                val content = OptionItemLambda(list, streamQuality, focusRequester, onSelect, 3)
                c0.h_2.s(scope, size, itemKey, j1.e_2(486004014, content, true), 4)
                return unit
            }
            15 -> {
                val list = clipAlpha1 as List<Any?>
                val nextEpisodeThresholdMode = clipAlpha2 as NextEpisodeThresholdMode
                val focusRequester = clipAlpha3 as u1.x
                val onSelect = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                val size = list.size
                // Same shape, with key kind 5, content kind 4 and the threshold mode as the
                // current value.
                val itemKey = ListKeyLambda(5, list)
                val content = OptionItemLambda(list, nextEpisodeThresholdMode, focusRequester, onSelect, 4)
                c0.h_2.s(scope, size, itemKey, j1.e_2(656879278, content, true), 4)
                return unit
            }
            16 -> {
                val list = clipAlpha1 as List<Any?>
                val streamQualityOptions = clipAlpha2 as StreamQualityOptions
                val focusRequester = clipAlpha3 as u1.x
                val onSelect = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                val size = list.size
                // Same shape, with key kind 3, content kind 2 and StreamQualityOptions as the
                // current value.
                val itemKey = ListKeyLambda(3, list)
                val content = OptionItemLambda(list, streamQualityOptions, focusRequester, onSelect, 2)
                c0.h_2.s(scope, size, itemKey, j1.e_2(-1717614930, content, true), 4)
                return unit
            }
            17 -> {
                val list = clipAlpha1 as List<Any?>
                val autoNextOption = clipAlpha2 as AutoNextOption
                val focusRequester = clipAlpha3 as u1.x
                val onSelect = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                val size = list.size
                // Same shape, with key kind 9, content kind 6 and AutoNextOption as the current
                // value.
                val itemKey = ListKeyLambda(9, list)
                val content = OptionItemLambda(list, autoNextOption, focusRequester, onSelect, 6)
                c0.h_2.s(scope, size, itemKey, j1.e_2(-1339977885, content, true), 4)
                return unit
            }
            18 -> {
                val list = clipAlpha1 as List<Any?>
                val playerEngine = clipAlpha2 as PlayerEngine
                val focusRequester = clipAlpha3 as u1.x
                val onSelect = capture3 as (Any?) -> Any?
                val scope = arg as c0.h_2
                val size = list.size
                // Same shape, with key kind 8, content kind 5 and PlayerEngine as the current
                // value.
                val itemKey = ListKeyLambda(8, list)
                val content = OptionItemLambda(list, playerEngine, focusRequester, onSelect, 5)
                c0.h_2.s(scope, size, itemKey, j1.e_2(2074286307, content, true), 4)
                return unit
            }
            19 -> {
                val map = clipAlpha3 as Map<Any?, Any?>
                val focusManager = clipAlpha1 as u1.l_2
                val wasFocused = clipAlpha2 as b1.d1_2<Any?>
                val category: b1.f3_2<Any?> = capture3 as b1.d1_2<Any?>
                val focusState = arg as u1.f0_2
                // gainedFocus is computed from the previous wasFocused value before the next line
                // overwrites it. If the two lines were swapped, gainedFocus would always be false.
                val gainedFocus = !(wasFocused.getValue() as Boolean) && (focusState as u1.g0_2).a()
                wasFocused.setValue((focusState as u1.g0_2).a())
                if (gainedFocus) {
                    var requested = false
                    // The requester is looked up by the current SettingsCategory; a category
                    // missing from the map gives null.
                    val requester = map.get(category.getValue() as SettingsCategory) as u1.x?
                    if (requester != null) {
                        // runCatching turns a throwing request into requested = false, so the
                        // fallback below still runs.
                        requested = runCatching { requester.a() }.isSuccess
                    }
                    // Falls back to moving focus when no requester took it
                    if (!requested) {
                        (focusManager as u1.o_2).h(6, true)
                    }
                }
                return unit
            }
            20 -> {
                val uiState = clipAlpha1 as b1.d1_2<Any?>
                val viewModel = clipAlpha2 as SettingsViewModel2
                val focusRequester = clipAlpha3 as u1.x
                val state = capture3 as b1.d1_2<Any?>
                val scope = arg as c0.h_2
                // One entry is added per font, and each content receives the font's index i. No
                // key is passed, and an empty font list adds nothing.
                val list = (uiState.getValue() as ThemeSettingsUiState).availableFonts
                val size = list.size
                var i = 0
                while (i < size) {
                    val font = list.get(i) as AppFont
                    val content = FontItemLambda(font, viewModel, i, focusRequester, uiState, state)
                    c0.h_2.q(scope, null, j1.e_2(-1662127925, content, true), 3)
                    i = i + 1
                }
                return unit
            }
            21 -> {
                val viewModel = clipAlpha1 as SettingsViewModel
                val uiState = clipAlpha2 as b1.f3_2<Any?>
                val focusRequester = clipAlpha3 as u1.x
                val pickerState = capture3 as b1.d1_2<Any?>
                val scope = arg as c0.h_2
                val enabledRow = SettingsRowLambda(viewModel, uiState, focusRequester, 12)
                // Entries are added in this fixed order, each under a stable string key. The
                // toggle kinds do not follow this order: the episodes, more-like-this and
                // collections rows use kinds 0 to 2 but are added last.
                c0.h_2.q(scope, "tmdb_enabled", j1.e_2(1443342036, enabledRow, true), 2)
                val modernHomeRow = SettingsToggleLambda(viewModel, uiState, 3)
                c0.h_2.q(scope, "tmdb_modern_home_enabled", j1.e_2(355599947, modernHomeRow, true), 2)
                val continueWatchingRow = SettingsToggleLambda(viewModel, uiState, 4)
                c0.h_2.q(scope, "tmdb_enrich_continue_watching", j1.e_2(-2113731572, continueWatchingRow, true), 2)
                // The language entry is the only picker row. It takes pickerState instead of the
                // view model.
                val languageRow = SettingsPickerLambda(uiState, pickerState, 0)
                c0.h_2.q(scope, "tmdb_language", j1.e_2(-288095795, languageRow, true), 2)
                val artworkRow = SettingsToggleLambda(viewModel, uiState, 5)
                c0.h_2.q(scope, "tmdb_artwork", j1.e_2(1537539982, artworkRow, true), 2)
                val basicInfoRow = SettingsToggleLambda(viewModel, uiState, 6)
                c0.h_2.q(scope, "tmdb_basic_info", j1.e_2(-931791537, basicInfoRow, true), 2)
                val detailsRow = SettingsToggleLambda(viewModel, uiState, 7)
                c0.h_2.q(scope, "tmdb_details", j1.e_2(893844240, detailsRow, true), 2)
                val releaseDatesRow = SettingsToggleLambda(viewModel, uiState, 8)
                c0.h_2.q(scope, "tmdb_release_dates", j1.e_2(-1575487279, releaseDatesRow, true), 2)
                val creditsRow = SettingsToggleLambda(viewModel, uiState, 9)
                c0.h_2.q(scope, "tmdb_credits", j1.e_2(250148498, creditsRow, true), 2)
                val productionsRow = SettingsToggleLambda(viewModel, uiState, 10)
                c0.h_2.q(scope, "tmdb_productions", j1.e_2(2075784275, productionsRow, true), 2)
                val networksRow = SettingsToggleLambda(viewModel, uiState, 11)
                c0.h_2.q(scope, "tmdb_networks", j1.e_2(412313357, networksRow, true), 2)
                val episodesRow = SettingsToggleLambda(viewModel, uiState, 0)
                c0.h_2.q(scope, "tmdb_episodes", j1.e_2(-2057018162, episodesRow, true), 2)
                val moreLikeThisRow = SettingsToggleLambda(viewModel, uiState, 1)
                c0.h_2.q(scope, "tmdb_more_like_this", j1.e_2(-231382385, moreLikeThisRow, true), 2)
                val collectionsRow = SettingsToggleLambda(viewModel, uiState, 2)
                c0.h_2.q(scope, "tmdb_collections", j1.e_2(1594253392, collectionsRow, true), 2)
                return unit
            }
            22 -> {
                val animation = clipAlpha1 as s.c_2
                val target = clipAlpha2 as s.k_2
                val onUpdate = capture3 as ((Any?) -> Any?)?
                val finished = clipAlpha3 as Ref.BooleanRef
                val animationScope = arg as s.i_2
                s.d_2.p(animationScope, animation.c)
                val stateLike = animationScope.e
                // When animation.c returns a value different from the current one, that value is
                // written to both animation.c.g and target.g. The loop is then stopped and
                // finished is set.
                val clamped = animation.c(stateLike.getValue())
                if (clamped != stateLike.getValue()) {
                    animation.c.g.setValue(clamped)
                    target.g.setValue(clamped)
                    if (onUpdate != null) {
                        // onUpdate runs on both branches. On the changing branch it runs before
                        // animationScope.a() and before the finished flag is set.
                        onUpdate.invoke(animation)
                    }
                    animationScope.a()
                    finished.element = true
                }
                else
                {
                    if (onUpdate != null) {
                        onUpdate.invoke(animation)
                    }
                }

                return unit
            }
            23 -> {
                val playTimeOverride: b1.f3_2<Any?> = clipAlpha1 as b1.d1_2<Any?>
                val transition = clipAlpha2 as s.e0_2
                val floatRef = clipAlpha3 as Ref.FloatRef
                val coroutineScope = capture3 as hh.z_2
                val frameTime = arg as Long
                val overrideState = playTimeOverride.getValue() as b1.f3_2<Any?>?
                val playTime: Long
                if (overrideState != null) {
                    // A non-null override supplies the play time; otherwise the frame time is
                    // used.
                    playTime = (overrideState.getValue() as Number).toLong()
                }
                else
                {
                    playTime = frameTime
                }

                val startTime = transition.c
                val animations = transition.a
                // Restarts every animation when the transition starts or the duration scale changes
                if (startTime == Long.MIN_VALUE || floatRef.element != s.d_2.k(coroutineScope.o())) {
                    // The start time is reset to frameTime, not to the override play time. Setting
                    // k on each state makes it take a fresh origin in the timing loop below.
                    transition.c = frameTime
                    val states = animations.f
                    val count = animations.h
                    var i0 = 0
                    while (i0 < count) {
                        (states[i0] as s.c0_2).k = true
                        i0 = i0 + 1
                    }
                    floatRef.element = s.d_2.k(coroutineScope.o())
                }
                val scale = floatRef.element
                // A zero scale skips timing entirely. Each state jumps to its i.c value and stays
                // flagged in k, and transition.d is left unchanged.
                if (scale == 0.0f) {
                    val states = animations.f
                    val count = animations.h
                    var i2 = 0
                    while (i2 < count) {
                        val animationState = states[i2] as s.c0_2
                        val targetValue = animationState.i.c
                        animationState.h.setValue(targetValue)
                        animationState.k = true
                        i2 = i2 + 1
                    }
                }
                else
                {
                    // Elapsed time since the start is divided by the scale. For playTime 1000,
                    // start 400 and scale 2 this gives 300; toLong truncates any fractional
                    // result.
                    val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                    val states = animations.f
                    val count = animations.h
                    var allFinished = true
                    var i4 = 0
                    while (i4 < count) {
                        val animationState = states[i4] as s.c0_2
                        // States whose j flag is already set are not advanced, but they are still
                        // checked for allFinished below.
                        if (!animationState.j) {
                            animationState.m.b.setValue(false)
                            // A flagged state records the current scaled time in l as its own
                            // origin, so its elapsed time starts at 0.
                            if (animationState.k) {
                                animationState.k = false
                                animationState.l = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - animationState.l
                            val current = animationState.i.f(elapsed)
                            animationState.h.setValue(current)
                            animationState.j = animationState.i.e(elapsed)
                        }
                        if (!animationState.j) {
                            allFinished = false
                        }
                        i4 = i4 + 1
                    }
                    // transition.d becomes true while any state is unfinished and false once all
                    // are finished; with no states it is false.
                    transition.d.setValue(!allFinished)
                }
                return unit
            }
            24 -> {
                val floatRef = clipAlpha1 as Ref.FloatRef
                val scrollScope = clipAlpha2 as w.a2_2
                val floatRef0 = clipAlpha3 as Ref.FloatRef
                val flingScope = capture3 as w.i_2
                val animationScope = arg as s.i_2
                // delta is the step since the previous frame, measured against the value stored in
                // floatRef. For a previous value of 100 and a current value of 112, delta is 12.
                val delta = (animationScope.e.getValue() as Number).toFloat() - floatRef.element
                val consumed = scrollScope.a(delta)
                // floatRef moves to the current value no matter how much of the delta was
                // consumed, so the next delta is measured from this point.
                floatRef.element = (animationScope.e.getValue() as Number).toFloat()
                floatRef0.element = (animationScope.a.b.invoke(animationScope.f) as Number).toFloat()
                // Stops once the scroll no longer consumes the delta
                if (Math.abs(delta - consumed) > 0.5f) {
                    // With delta 12 and 4 consumed, the gap is 8, which is above 0.5, so the loop
                    // stops. A gap of 0.5 or less keeps it running.
                    animationScope.a()
                }
                return unit
            }
            25 -> {
                val floatRef = clipAlpha1 as Ref.FloatRef
                val flingBehavior = clipAlpha2 as h5.a_2
                val scrollScope = clipAlpha3 as w.c2_2
                val shouldStop = capture3 as FloatPredicate
                val animationScope = arg as s.i_2
                // delta is computed as in body 24, but floatRef advances by delta only when the
                // step passes both w.x0_2.a checks.
                val delta = (animationScope.e.getValue() as Number).toFloat() - floatRef.element
                if (!w.x0_2.a(delta)) {
                    // When the value left over after flingBehavior.c fails the check, the loop
                    // stops and the body returns before shouldStop is consulted.
                    if (!w.x0_2.a(delta - flingBehavior.c(scrollScope, delta))) {
                        animationScope.a()
                        return unit
                    }
                    floatRef.element += delta
                }
                // shouldStop receives the accumulated value and can stop the loop even after a
                // normal step.
                if (shouldStop.invoke(floatRef.element) as Boolean) {
                    animationScope.a()
                }
                return unit
            }
            else -> {
                val uiState = clipAlpha1 as b1.f3_2<Any?>
                val profileSortViewModel = clipAlpha2 as ProfileSortViewModel
                val coroutineScope = clipAlpha3 as hh.z_2
                val listState = capture3 as c0.x
                val scope = arg as c0.h_2
                // The header is always added first. The loading entry takes priority over the
                // empty entry, and rows are added only when neither applies.
                c0.h_2.q(scope, null, ProfileSortScreens.header, 3)
                if ((uiState.getValue() as ProfileSortUiState).isLoading) {
                    c0.h_2.q(scope, null, ProfileSortScreens.loading, 3)
                }
                else if ((uiState.getValue() as ProfileSortUiState).items.isEmpty()) {
                    c0.h_2.q(scope, null, ProfileSortScreens.empty, 3)
                }
                else
                {
                    // Rows use the current items list. The view model, the coroutine scope, the
                    // list state and uiState are handed to every row.
                    val list = (uiState.getValue() as ProfileSortUiState).items
                    val keySelector = EntryKeyLambda(16)
                    val size = list.size
                    val itemKey = IndexKeyLambda(keySelector, list, 15)
                    val contentType = RowTypeLambda(6, list)
                    val content = ItemRowLambda(list, profileSortViewModel, coroutineScope, listState, uiState, 5)
                    scope.r(size, itemKey, contentType, j1.e_2(2039820996, content, true))
                }
                return unit
            }
        }
    }
}
