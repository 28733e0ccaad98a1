/*
 * Bundles many unrelated two-argument behaviours into one function object, picked by the fixed
 * kind set at construction. Some kinds turn a list position and an item into a stable key. Some
 * are fold steps over coroutine context elements. Some draw a composable body only when the
 * composer asks for it. One collects non-empty saved maps from a hash-backed group. Each branch
 * casts both arguments to the types it expects, so a caller must pass the pair that matches the
 * kind, or the cast throws ClassCastException.
 */
package news

import app.account.NewsItemUi
import app.ads.ListUtils
import ads.SourceType
import catalog.CatalogPair
import com.alsario.tvv3.data.local.LocalHelpers
import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.Stream
import com.alsario.tvv3.domain.model.Video
import composables.TextComposables
import icons.OutlinedIcons
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import app.lambda.PaddingModifiers
import modifier.ModifierCompanion
import app.player2.LiveTvChannelUi
import app.player2.LiveTvStreamHelper
import app.player2.SubtitleSyncCue
import app.player2.TrackInfo2
import app.player2.UserChannelListEntryUi
import app.player2.UserChannelListUi
import profile.ProfileBackground
import app.catalog.ui2.SectionRailUi
import app.settings2.SettingAction
import settings.emptyState
import app.slots.Composer
import slots.updateChangedFlags
import state.LayoutProvider
import state.MapWrapper
import state.StateScope
import ui.style.Poster
import app.theme.ThemeColors2
import theme.getFormattedQuantityString

class DispatchingLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    // The first argument is ignored.
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Key kinds ignore the index unless the item has nothing usable of its own. Composable kinds
     * always return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> { p1 as Int; p2 as NewsItemUi; return p2.itemId }
            // Returns the accumulator unchanged, so folding with this kind yields the initial
            // value whatever the elements are.
            1 -> { p1 as Boolean; p2 as CoroutineContext.Element; return p1 }
            2 -> { p1 as CoroutineContext; p2 as CoroutineContext.Element; return p1.plus(p2) }
            3 -> { p1 as CoroutineContext; p2 as CoroutineContext.Element; return p1.plus(p2) }
            // Returns a two-item list: the holder's saved value, then whether the source type is
            // exactly the Vertical instance (compared by identity).
            4 -> { p1 as StateScope; p2 as CatalogPair; return ListUtils.listOfTwo(p2.holder.save(), p2.sourceTypeState.value as SourceType === SourceType.Vertical) }
            // p2's low bits feed shouldExecute. For example, p2 = 2 passes 0 and false. When it
            // declines, skipToGroupEnd leaves the composer's group stack consistent without
            // drawing.
            5 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) { LiveTvStreamHelper.render(null, p1, 0) } else { p1.skipToGroupEnd() }; return kotlin.Unit }
            6 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) { TextComposables.icon(OutlinedIcons.clearSearch(), getFormattedQuantityString(com.selvemex.tv.R.string.cd_clear_search, p1), PaddingModifiers.padding(ModifierCompanion.instance, 14), ThemeColors2.focusRingColor, p1, 3456, 0) } else { p1.skipToGroupEnd() }; return kotlin.Unit }
            // Season 1, episode 3 gives "s1:e3". If either number is null, the key is built from
            // "index:" and the position instead.
            7 -> { p1 as Int; p2 as Video; val s = p2.season; val e = p2.episode; return if (s != null && e != null) "s$s:e$e" else LocalHelpers.concatWithInt("index:", p1) }
            8 -> { p1 as Int; p2 as TrackInfo2; return TrackInfo2.copyWithIndex(p2, p1, 8190) }
            9 -> { p1 as Int; p2 as Stream; return p2.stableKey(p1) }
            10 -> { p1 as Int; p2 as LiveTvChannelUi; return p2.id }
            11 -> { p1 as Int; p2 as LiveTvChannelUi; return p2.id }
            12 -> { p1 as Int; p2 as UserChannelListUi; return p2.id }
            13 -> { p1 as Int; p2 as UserChannelListEntryUi; return p2.mediaContentId }
            // For example, startTimeMs 1500 gives "1500:" followed by the text's hash. Cues that
            // share both a start time and a text get equal keys.
            14 -> { p1 as Int; p2 as SubtitleSyncCue; return p2.startTimeMs.toString() + ":" + p2.text.hashCode() }
            15 -> { p1 as Composer; p2 as Int; ProfileBackground(updateChangedFlags(1), p1); return kotlin.Unit }
            16 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) { TextComposables.icon(OutlinedIcons.openDiscover(), getFormattedQuantityString(com.selvemex.tv.R.string.cd_open_discover, p1), null, ThemeColors2.whiteColor, p1, 3072, 4) } else { p1.skipToGroupEnd() }; return kotlin.Unit }
            17 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) { Poster.text(getFormattedQuantityString(com.selvemex.tv.R.string.search_placeholder, p1), null, ThemeColors2.focusBackgroundColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, p1, 0x180, 0, 131066) } else { p1.skipToGroupEnd() }; return kotlin.Unit }
            18 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) { Poster.text(getFormattedQuantityString(com.selvemex.tv.R.string.search_unified_placeholder, p1), null, ThemeColors2.focusBackgroundColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, p1, 0x180, 0, 131066) } else { p1.skipToGroupEnd() }; return kotlin.Unit }
            19 -> { p1 as Composer; p2 as Int; if (p1.shouldExecute(p2 and 1, (p2 and 3) != 2)) { Poster.text(getFormattedQuantityString(com.selvemex.tv.R.string.search_filters_clear, p1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070) } else { p1.skipToGroupEnd() }; return kotlin.Unit }
            // An empty id falls back to a key built from "discover_" and the position. Any
            // non-empty id is used as is.
            20 -> { p1 as Int; p2 as MetaPreview; val id = p2.id; return if (id.length == 0) LocalHelpers.concatWithInt("discover_", p1) else id }
            // Counts elements: each step adds one to the running Int.
            21 -> { p1 as Int; p2 as CoroutineContext.Element; return p1 + 1 }
            22 -> {
                p1 as StateScope; p2 as MapWrapper
                val map = p2.savedMaps
                val group = p2.providers
                val diffs = group.keys
                val srcs = group.values
                val ctrl = group.metadata
                // Only groups from index 0 up to ctrl.size - 2 are visited. With fewer than two
                // control words nothing is walked, and the result depends only on what map already
                // holds.
                val last2 = ctrl.size - 2
                // Walk the hash table's control bytes, eight slots per group, visiting only occupied slots
                if (last2 >= 0) {
                    var i = 0
                    while (true) {
                        var rawGroup = ctrl[i]
                        // A group that fails this mask test is skipped whole, without looking at
                        // its slots.
                        if ((rawGroup.inv() shl 7) and rawGroup and ControlGroups.GroupHiMask != ControlGroups.GroupHiMask) {
                            // Evaluates to 8 while i is below last2 and to 7 when i equals last2.
                            // For example, i = last2 gives (0).inv() ushr 31 = 1, so 8 - 1 = 7.
                            val countEntries = 8 - ((i - last2).inv() ushr 31)
                            var dIndex = 0
                            while (dIndex < countEntries) {
                                // Only a low byte under 0x80 counts as a filled slot. Shifting by
                                // 8 below brings the next slot's byte into the low position.
                                if (((rawGroup and 0xFFL)).toInt() < 0x80) {
                                    // Slot index is group times eight plus the offset: group 2,
                                    // offset 3 gives 19.
                                    val k = (i shl 3) + dIndex
                                    val key = diffs[k]
                                    val innerMap = (srcs[k] as LayoutProvider).save()
                                    // An empty saved map removes the key rather than storing it,
                                    // so map never keeps empty entries.
                                    if (innerMap.isEmpty()) {
                                        map.remove(key)
                                    } else {
                                        map.put(key, innerMap)
                                    }
                                }
                                rawGroup = rawGroup shr 8
                                dIndex++
                            }
                            // Only the final, shorter group has fewer than 8 entries, so finishing
                            // it ends the walk.
                            if (countEntries != 8) break
                        }
                        if (i == last2) break
                        i++
                    }
                }
                // Returns null instead of an empty map when nothing was saved.
                return if (map.isEmpty()) null else map
            }
            // Checks only p1's type. p2 is returned untouched, whatever it is.
            23 -> { p1 as StateScope; return p2 }
            24 -> { p1 as Int; p2 as SectionRailUi; return p2.row.catalogId }
            25 -> { p1 as Composer; p2 as Int; SettingAction.content(updateChangedFlags(1), p1); return kotlin.Unit }
            26 -> { p1 as Composer; p2 as Int; emptyState(updateChangedFlags(1), p1); return kotlin.Unit }
            // Returns the second Int and ignores the first.
            27 -> { p1 as Int; p2 as Int; return p2 }
            28 -> { p1 as Int; p2 as AppTheme; return p2.name }
            else -> {
                val cont = p2 as CoroutineContext.Element
                if (cont is ThreadContextElement<*>) {
                    // A null or non-Int accumulator counts as 1. So null gives 2, 3 gives 4, and 0
                    // returns the element itself. Elements that are not ThreadContextElement pass
                    // p1 through.
                    val state = p1 as? Int ?: 1
                    if (state == 0) return cont
                    return state + 1
                }
                return p1
            }
        }
    }
    private object ControlGroups {
        val GroupHiMask = -0x7f7f7f7f7f7f7f80L
    }
}
