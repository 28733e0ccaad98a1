/*
 * Holds one function object whose `kind` picks one of eight behaviours: applying a chosen stream
 * link, attaching a player lifecycle observer, resetting playback state before a seek, or filling
 * a lazy grid or list with search results, season tabs, or audio, quality and subtitle picker
 * rows. The four untyped properties carry different values for each kind, and each branch casts
 * them back to the types it expects. A value that does not match its kind fails with a
 * ClassCastException only when invoke runs. The secondary constructors fix kinds 1 and 2, and
 * every other kind has to be passed explicitly.
 */
package com.selvemex.tv.presentation.screens.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.selvemex.tv.domain.model.AudioTrack
import com.selvemex.tv.domain.model.Season
import com.selvemex.tv.domain.model.SubtitleOption
import com.selvemex.tv.domain.model.VideoTrack
import com.selvemex.tv.presentation.components.player.AudioTrackDefaultItem
import player.selector.AudioTrackItem
import player.selector.QualityAutoItem
import com.selvemex.tv.presentation.components.player.QualityItem
import com.selvemex.tv.presentation.components.player.SubtitleItem
import com.selvemex.tv.presentation.components.player.SubtitleOffItem
import com.selvemex.tv.presentation.navigation.NavigationLambdaDispatcher
import com.selvemex.tv.presentation.screens.events.DisposableEffectHandler
import com.selvemex.tv.presentation.screens.livetv.PlayerLifecycleObserver
import com.selvemex.tv.presentation.screens.player.PlayerViewModel
import com.selvemex.tv.domain.model.ContentItem
import com.selvemex.tv.domain.model.ContentType
import search.components.SearchResultCard
import com.selvemex.tv.presentation.screens.series.SeasonTab

// One callback class shared by several screens; `kind` selects which callback body runs.
@Suppress("UNCHECKED_CAST")
class DetailScreenLambda(
    val owner: Any?,
    val target: Any?,
    val extra: Any?,
    val state: Any?,
    val kind: Int
) : (Any?) -> Any {
    /**
     * Arguments are forwarded under matching names, so `state` is the Boolean flag and `extra` is
     * the nullable string given to the observer.
     */
    constructor(owner: LifecycleOwner, target: PlayerViewModel, state: MutableState<*>, extra: MutableState<*>) : this(owner, target, extra, state, 1)
    /**
     * Builds the seek callback: `target` is the long reset to zero and `extra` is the counter that
     * is incremented.
     */
    constructor(owner: PlayerViewModel, state: MutableState<*>, target: MutableLongState, extra: MutableIntState) : this(owner, target, extra, state, 2)

    /**
     * Kinds 0 to 6 are matched explicitly, and any other value, including negatives, falls through
     * to the subtitle list.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val selected = p1 as StreamLinkInfo
            (owner as DetailViewModel).hideStreamPicker()
            val id = selected.id
            val toggle = state as MutableState<Boolean>
            // The flag is read before it is reset, so the callback receives the value it had at
            // selection time and the flag is false afterwards.
            val toggled = toggle.value
            (target as (String, Long?, Boolean) -> Unit)(extra as String, id, toggled)
            toggle.value = false
            Unit
        }
        1 -> {
            val player = target as PlayerViewModel
            val observer = PlayerLifecycleObserver(player, state as MutableState<Boolean>, extra as MutableState<String?>)
            val lifecycleOwner = owner as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
            // The returned handler receives the same owner and observer that were just registered.
            DisposableEffectHandler(2, lifecycleOwner, observer)
        }
        2 -> {
            // A non-Long argument throws here, before any state is changed.
            val position = p1 as Long
            (state as MutableState<Any?>).value = null
            (target as MutableLongState).longValue = 0L
            val generation = extra as MutableIntState
            // Each seek raises the counter by one, for example from 3 to 4, so readers of the
            // counter see a new value even when the position repeats.
            generation.intValue = generation.intValue + 1
            (owner as PlayerViewModel).seekTo(position)
            Unit
        }
        3 -> {
            val scope = p1 as LazyGridScope
            val results = owner as List<Any?>
            val onSelect = target as (Any?) -> Unit
            val onFocus = extra as (Any?) -> Unit
            val onLongPress = state as (Any?) -> Unit
            // Each entry is cast to ContentItem when its card is composed, so a list with other
            // element types fails only when that entry is drawn.
            scope.items(results, key = NavigationLambdaDispatcher(29) as (Any?) -> Any) { result ->
                // The card's live and series actions exist only for items of that type.
                val item = result as ContentItem
                SearchResultCard(item, { onSelect(item) }, if (item.type == ContentType.LIVE_TV) { { onFocus(item) } } else null, if (item.type == ContentType.SERIES) { { onLongPress(item) } } else null, null)
            }
            Unit
        }
        4 -> {
            val scope = p1 as LazyListScope
            val seasons = owner as List<Season>
            val selectedSeason = extra as Season
            val onSeasonSelected = state as (Season) -> Unit
            val onRailFocused = target as () -> Unit
            // The index is passed along with each season, and every tab gets the same selected
            // season to compare against.
            scope.itemsIndexed(seasons) { index, season ->
                SeasonTab(index, season, onRailFocused, selectedSeason, onSeasonSelected)
            }
            Unit
        }
        5 -> {
            val scope = p1 as LazyListScope
            val onDefaultSelected = extra as () -> Unit
            val currentTrack = target as AudioTrack?
            scope.item { AudioTrackDefaultItem(currentTrack, onDefaultSelected)(this) }
            val tracks = owner as List<AudioTrack>
            val onTrackSelected = state as (AudioTrack) -> Unit
            scope.items(tracks) { track -> AudioTrackItem(track, currentTrack, onTrackSelected)(this) }
            Unit
        }
        6 -> {
            val scope = p1 as LazyListScope
            val onAutoSelected = extra as () -> Unit
            val currentTrack = target as VideoTrack?
            scope.item { QualityAutoItem(currentTrack, onAutoSelected)(this) }
            val tracks = owner as List<VideoTrack>
            val onTrackSelected = state as (VideoTrack) -> Unit
            scope.items(tracks) { track -> QualityItem(track, currentTrack, onTrackSelected)(this) }
            Unit
        }
        else -> {
            val scope = p1 as LazyListScope
            val onOffSelected = extra as () -> Unit
            val currentOption = target as SubtitleOption?
            scope.item { SubtitleOffItem(currentOption, onOffSelected)(this) }
            val options = owner as List<SubtitleOption>
            val onOptionSelected = state as (SubtitleOption) -> Unit
            scope.items(options) { option -> SubtitleItem(option, currentOption, onOptionSelected)(this) }
            Unit
        }
    }
}
