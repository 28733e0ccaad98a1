/*
 * Renders one entry of a lazy list as a composable item. It reads the shared type, title and
 * counter states and works out which video id the entry should open, then passes everything to
 * CollectionsEditorState.EpisodeItem inside a Box, along with three remembered click handlers. The
 * id lookup reads progressMap and watchedMap and can write watchedMap, so per-index state shared
 * with other items may change while this item composes. All data is supplied through the
 * constructor, and the lazy list invokes the instance as the item's content.
 */
package app.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Video

/**
 * Item content for a single entry. Resolves the video id to open,
 * remembers the click callbacks and renders the entry inside a box.
 */
class EpisodeItemRenderer(
    val scope: f0.c_2,
    val isSelected: (Int) -> Boolean,
    val index: Int,
    val isCompact: Boolean,
    val selectedColor: FocusRequester,
    val defaultColor: FocusRequester,
    val watchedMap: SnapshotStateMap<Int, Boolean>,
    val nextToWatch: NextToWatch?,
    val video: Video?,
    val progressMap: SnapshotStateMap<Int, Any?>,
    val videos: List<Video>,
    val episodeMap: Map<Int, Any?>,
    val selectedIds: Set<Any?>,
    val expandedIds: Set<Any?>,
    val isLoading: Boolean,
    val onItemClick: (Int) -> Unit,
    val onPlay: (Int) -> Unit,
    val onDetails: (Int) -> Unit,
    val isFocused: Boolean,
    val onSeek: (Int) -> Unit,
    val onSelect: (Int) -> Unit,
    val onToggle: (Int) -> Unit,
    val accentColor: FocusRequester,
    val labels: Map<Int, Any?>,
    val typeState: b1.d1_2<EpisodeType?>,
    val titleState: b1.d1_2<String?>,
    val seasonState: b1.d1_2<Int?>,
    val episodeState: b1.d1_2<String?>,
    val watchedState: b1.d1_2<String?>,
    val progressState: b1.d1_2<Int?>,
    val counter: b1.j1_2
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        val focusModifier = f0.d_2.b(scope)
        Box(focusModifier, contentAlignment = p1.c_2.f) {
            var isSelected = this@EpisodeItemRenderer.isSelected(index)
            // isCompact chooses selectedColor over defaultColor, and the chosen color is passed on
            // as the item's color.
            var color = if (isCompact) selectedColor else defaultColor

            // The title is only passed for episode-type items
            var type = typeState.value
            val title = if (type == EpisodeType.EPISODE) titleState.value else null

            // The counter value is only passed for episode-type items
            val season = if (typeState.value == EpisodeType.EPISODE) counter.intValue else 0

            // A missing map entry counts as not watched, because only an explicit true passes this
            // test.
            val isWatched = watchedMap[index] == true

            // Calculate the video ID to play
            val videoId = when {
                // Watched entries and episode-type entries skip the next-to-watch lookup. Inside
                // this branch the current video is only considered when the type is not EPISODE,
                // so an episode-type entry always gets a null id here. For example, a watched
                // non-episode entry with no progress entry, whose video id appears in videos,
                // resolves to that id.
                isWatched || typeState.value == EpisodeType.EPISODE -> {
                    // Use the current video only when it has no progress entry and is part of the list
                    if (progressMap[index] == null && typeState.value != EpisodeType.EPISODE && video != null) {
                        val videoVideoId = video.id
                        if (videoVideoId != null) {
                            val matchesList = videos.any { it.id == videoVideoId }
                            if (matchesList) videoVideoId else null
                        } else null
                    } else {
                        null
                    }
                }
                else -> {
                    // An explicit nextVideoId wins. If it is null, the first video whose season
                    // and episode equal nextSeason and nextEpisode is used; for example,
                    // nextSeason 2 and nextEpisode 3 pick the first video with season 2 and
                    // episode 3.
                    val nextVideoId = nextToWatch?.nextVideoId
                        ?: if (nextToWatch != null) {
                            videos.firstOrNull { v ->
                                v.season == nextToWatch.nextSeason && v.episode == nextToWatch.nextEpisode
                            }?.id
                        } else null
                    when {
                        nextVideoId != null -> nextVideoId
                        else -> {
                            // Mark the entry and fall back to the current video
                            if (nextToWatch != null) {
                                // The write happens during composition and marks the entry as
                                // watched, so on the next composition isWatched is true and the
                                // first branch decides the id instead.
                                watchedMap[index] = true
                                if (video != null) {
                                    val videoVideoId = video.id
                                    if (videoVideoId != null) {
                                        val matchesList = videos.any { it.id == videoVideoId }
                                        if (matchesList) videoVideoId else null
                                    } else null
                                } else null
                            } else null
                        }
                    }
                }
            }

            // Remember click callbacks
            val onClick = remember(typeState, titleState, seasonState, episodeState, watchedState, progressState) {
                // The keys are the six state holder objects rather than their current values, so
                // value changes reuse the same handler instance. The handler is rebuilt only if a
                // holder is replaced.
                EpisodeClickHandler(typeState, titleState, seasonState, episodeState, watchedState, progressState, 4)
            }
            val onSelectClick = remember(progressMap, index) {
                // Rebuilt only when the map or the index changes, so each item position keeps one
                // handler instance across recompositions.
                EpisodeSelectHandler(progressMap, index, 0)
            }
            val onExpand = remember(watchedMap, index) {
                EpisodeToggleHandler(watchedMap, index, 0)
            }

            // The arguments are positional, so their order must match EpisodeItem's parameter
            // list; the third one is always null here.
            CollectionsEditorState.EpisodeItem(
                videos,
                episodeMap,
                null,
                selectedIds,
                expandedIds,
                isLoading,
                onItemClick,
                onPlay,
                onDetails,
                isFocused,
                onSeek,
                onSelect,
                isSelected,
                index,
                onToggle,
                color,
                accentColor,
                labels,
                title,
                season,
                onClick,
                onSelectClick,
                videoId,
                onExpand
            )
        }
    }
}
