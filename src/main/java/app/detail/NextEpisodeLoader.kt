/*
 * Auto-selects the episode named by seasonEpisode when autoplay is on. It looks that season and
 * episode up in meta's numbered videos and switches the shown season if it differs. It then
 * records the choice through CollectionsEditorState.selectVideo and calls pager.j. doneState stops
 * any later invocation from running again, and attemptCounter is bumped after each selection that
 * gets past the lookup.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.NextToWatch
import com.alsario.tvv3.domain.model.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NextEpisodeLoader(
    private val autoPlay: Boolean,
    private val seasonEpisode: ReviewLoader?,
    private val nextToWatch: NextToWatch?,
    private val meta: Meta,
    private val watchedMap: Map<*, *>,
    private val watchedIds: Set<*>,
    private val currentSeason: Int,
    private val onSeasonChange: (Int) -> Unit,
    private val videos: List<*>,
    private val pager: LazyListState,
    private val useFastPath: Boolean,
    private val doneState: MutableState<Boolean>,
    private val loadedState: MutableState<Boolean>,
    private val progressState: MutableState<Boolean>,
    private val watchState: MutableState<Boolean>,
    private val ratingState: MutableState<Boolean>,
    private val shareState: MutableState<Boolean>,
    private val reportState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val attemptCounter: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (doneState.value) return
        if (!autoPlay) {
            doneState.value = true
            return
        }
        val se = seasonEpisode
        if (se == null || se.season == null || se.episode == null) {
            doneState.value = true
            return
        }
        // A missing nextToWatch returns without setting doneState, so a later invocation can still
        // make the selection.
        if (nextToWatch == null) return
        val targetSeason = se.season
        val targetEpisode = se.episode
        val selectedVideo = targetSeason?.let { season ->
            targetEpisode?.let { episode ->
                val candidates = meta.videos.filter { it.season != null && it.episode != null }
                    .sortedWith(compareBy<Video>({ it.season }, { it.episode }))
                // Only videos with both season and episode can match. The sort is stable, so among
                // duplicates the earliest listed one wins. For example, season 2, episode 3 picks
                // the first video tagged S2E3, or null if there is none.
                val index = candidates.indexOfFirst { it.season == season && it.episode == episode }
                if (index >= 0) candidates[index] else null
            }
        }
        // doneState is set before the match is checked, so a missing episode ends the attempt for
        // good.
        doneState.value = true
        val video = selectedVideo ?: return
        val videoSeason = video.season
        if (videoSeason != null && currentSeason != videoSeason) onSeasonChange(videoSeason)
        loadedState.value = true
        CollectionsEditorState.selectVideo(
            progressState, watchState, ratingState, shareState,
            reportState, selectedState, video.id
        )
        // With no videos the pager is not touched, but the counter still advances.
        if (videos.isEmpty()) {
            attemptCounter.intValue = attemptCounter.intValue + 1
            return
        }
        // The fast path passes 1, otherwise 2, with 0 as the second argument.
        val targetPage = if (useFastPath) 1 else 2
        pager.j(targetPage, 0)
        // The counter advances only after a 32 ms pause that follows the pager call.
        delay(32L)
        attemptCounter.intValue = attemptCounter.intValue + 1
    }
}
