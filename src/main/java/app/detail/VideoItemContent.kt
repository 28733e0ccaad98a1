/*
 * Renders one entry of a lazy video list: for the video at the given index it derives an episode
 * key, the progress, fraction and watched flag for that key, a per-id object from the shared
 * selectionIds map, three actions and an optional select callback, then passes them all to
 * CollectionsEditorState.VideoItem. Each derived value is stored through the composer and
 * recomputed only when its own change checks report true or the stored value is the empty marker.
 * The values are therefore read back in the same fixed order on every call.
 */
package app.detail

import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.WatchProgress

/** Content of one video entry in a lazy list; values derived per video are remembered. */
class VideoItemContent(
    val videos: List<Video>,
    val progressByVideoId: Map<*, WatchProgress>,
    val fractionsByEpisode: Map<Pair<Int?, Int?>, Double?>,
    val watchedEpisodes: Set<Pair<Int, Int>>,
    val selectedVideoId: String?,
    val onSelect: () -> Any?,
    val selected: Boolean,
    val modifier: DetailStyle,
    val expandedState: u1.x,
    val onSelectState: u1.x,
    val selectionIds: MutableMap<Any?, Any?>,
    val onPrevWatched: (Any?) -> Any?,
    val onLongPress: b1.d1_2<Any?>,
    val selectedTabState: (Any?) -> Any?,
) : Function4<c0.c_2, Int, b1.u_2, Int, Unit> {
    override fun invoke(
        p1: c0.c_2,
        index: Int,
        composer: b1.u_2,
        u: Int
    ) {
        // When the low bits of u are unset, they are filled from the check on p1 (4 or 2) and on
        // index (32 or 16); bits already present in u are kept as given.
        var dirty = if ((u and 6) == 0) {
            (if (composer.f(p1)) 4 else 2) or u
        } else {
            u
        }
        if ((u and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // With u = 0, a changed p1 and an unchanged index, dirty is 4 or 16 = 20, and 20 and 0x93
        // is 16, not 146, so the second argument to U is true. The video is read and the item is
        // built only when U returns true; otherwise X is called instead.
        if (composer.U(dirty and 1, (dirty and 0x93) != 146)) {
            val video = videos[index]
            composer.d0(1892024708)
            val season = video.season
            val episode = video.episode
            val episodeChanged = composer.f(season) or composer.f(episode)
            var episodeValue = composer.R()
            val empty = b1.o_2.a
            // The key exists only when both season and episode are set; season 2 with a null
            // episode gives null, which makes progress and fraction null and watched false.
            if (episodeChanged || episodeValue === empty) {
                val currentSeason = video.season
                episodeValue = if (currentSeason != null) {
                    val currentEpisode = video.episode
                    if (currentEpisode != null) Pair(currentSeason, currentEpisode) else null
                } else {
                    null
                }
                composer.o0(episodeValue)
            }
            @Suppress("UNCHECKED_CAST")
            val episodeKey = episodeValue as Pair<Int, Int>?

            val progressChanged = composer.f(episodeKey) or composer.f(progressByVideoId)
            var progressValue = composer.R()
            if (progressChanged || progressValue === empty) {
                // Progress is looked up with the season and episode pair, not with the video id.
                progressValue = if (episodeKey != null) progressByVideoId[episodeKey] else null
                composer.o0(progressValue)
            }
            val progress = progressValue as WatchProgress?

            val fractionChanged = composer.f(episodeKey) or composer.f(fractionsByEpisode)
            var fractionValue = composer.R()
            if (fractionChanged || fractionValue === empty) {
                fractionValue = if (episodeKey != null) fractionsByEpisode[episodeKey] else null
                composer.o0(fractionValue)
            }
            val fraction = fractionValue as Double?

            val watchedChanged = composer.f(episodeKey) or composer.f(watchedEpisodes)
            var watchedValue = composer.R()
            if (watchedChanged || watchedValue === empty) {
                watchedValue = if (episodeKey != null) watchedEpisodes.contains(episodeKey) else false
                composer.o0(watchedValue)
            }
            val watched = watchedValue as Boolean

            val requesterChanged = composer.f(video.id)
            var requesterValue = composer.R()
            // The object for an id is created once and kept in selectionIds, so videos sharing an
            // id, or later calls for the same id, receive the same instance.
            if (requesterChanged || requesterValue === empty) {
                val id = video.id
                var existing = selectionIds[id]
                if (existing == null) {
                    existing = u1.x()
                    selectionIds[id] = existing
                }
                requesterValue = existing as u1.x
                composer.o0(requesterValue)
            }
            val requester = requesterValue as u1.x

            val openChanged = composer.f(video.id)
            var openValue = composer.R()
            // These three actions are checked only against video.id, so they are rebuilt when the
            // id changes, capturing the callbacks current at that moment.
            if (openChanged || openValue === empty) {
                openValue = VideoAction(onPrevWatched, video, 0)
                composer.o0(openValue)
            }
            val openAction = openValue as Function0<*>

            val stateChanged = composer.f(video.id)
            var stateValue = composer.R()
            if (stateChanged || stateValue === empty) {
                stateValue = VideoStateAction(video, onLongPress, 1)
                composer.o0(stateValue)
            }
            val stateAction = stateValue as Function0<*>

            val markChanged = composer.f(video.id)
            var markValue = composer.R()
            if (markChanged || markValue === empty) {
                markValue = VideoAction(selectedTabState, video, 1)
                composer.o0(markValue)
            }
            val markAction = markValue as Function0<*>

            // The select callback is only passed on for the currently selected video.
            val isSelected = video.id == selectedVideoId
            // selected is passed through unchanged, while isSelected compares the id with
            // selectedVideoId and only decides whether onSelect is handed on.
            val selectionChanged = composer.g(isSelected) or composer.f(onSelect)
            var callbackValue = composer.R()
            if (selectionChanged || callbackValue === empty) {
                callbackValue = if (isSelected) onSelect else null
                composer.o0(callbackValue)
            }
            val selectCallback = callbackValue as Function0<*>?

            CollectionsEditorState.VideoItem(
                video,
                progress,
                fraction,
                watched,
                selected,
                modifier,
                openAction,
                stateAction,
                expandedState,
                onSelectState,
                requester,
                markAction,
                selectCallback,
                composer,
                0,
            )
            composer.p(false)
        } else {
            composer.X()
        }
    }
}
