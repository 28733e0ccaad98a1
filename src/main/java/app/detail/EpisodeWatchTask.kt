/*
 * Builds suspend blocks that a caller runs later in a coroutine scope, each closing over the
 * arguments it was given. One scrolls an episode list and then focuses the chosen card, and
 * another flips an episode between watched and unwatched through the view model's repository. A
 * third returns focus to a remembered key after two frames, and the last starts both catalog loads
 * before awaiting either, so they run concurrently. State lives only in the passed view models and
 * Compose objects.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Density
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.Video
import app.home.HomeScreenFocusState
import app.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import util.describeError

internal object EpisodeWatchTask {

    /** Scrolls the episode list to the given episode and then moves focus to it. */
    fun scrollToEpisode(
        scrollRequest: Int,
        episodeId: String?,
        videos: List<Video>?,
        density: Density,
        listState: LazyListState,
        focusRequester: FocusRequester?,
        metrics: EpisodeCardMetrics
    ): suspend CoroutineScope.() -> Unit = scroll@{
        // Any unusable input ends the block with no scroll or focus; a scrollRequest of 0 or below
        // means nothing is asked for.
        if (scrollRequest <= 0 || episodeId == null || episodeId.isBlank() || videos.isNullOrEmpty()) {
            return@scroll
        }
        if (videos.none { it.id == episodeId }) {
            return@scroll
        }
        // With duplicate ids, the first matching position wins.
        val index = videos.indexOfFirst { it.id == episodeId }
        if (index >= 0) {
            // A negative scroll offset places the item below the top edge of the list.
            val offset = with(density) { (metrics.containerHeight * 2f / 3f - metrics.headerHeight).roundToPx() }
            // For example, containerHeight 600dp and headerHeight 100dp give 600 * 2 / 3 - 100 =
            // 300dp, which is 600px at density 2, so the card starts 600px below the top edge.
            listState.scrollToItem(index, -offset)
        }
        if (focusRequester == null) {
            return@scroll
        }
        // Focus is requested only after the scroll, so the target card is already in the list's
        // layout.
        focusAfterFrames(focusRequester, 2)
    }

    /** Marks an episode as watched, or as unwatched if it already counts as watched. */
    fun toggleEpisodeWatched(
        viewModel: DetailViewModel,
        season: Int,
        episode: Int,
        episodeId: String,
        meta: Meta,
        video: Video
    ): suspend CoroutineScope.() -> Unit = {
        viewModel.state.update { it.copy(updatingEpisodeIds = it.updatingEpisodeIds + episodeId) }
        val progress = viewModel.state.value.watchProgress[Pair(season, episode)]
        val watched = (progress != null && progress.isCompleted()) ||
            Pair(season, episode) in viewModel.state.value.watchedEpisodes
        runCatching {
            // Completed progress or a watchedEpisodes entry counts as watched. Because runCatching
            // holds any failure, the id is removed from updatingEpisodeIds in both outcomes.
            if (watched) {
                viewModel.watchProgressRepository.removeProgress(
                    viewModel.profileId.value,
                    viewModel.metaId(),
                    season,
                    episode
                )
                viewModel.showMessage(viewModel.context.getString(R.string.detail_episode_marked_unwatched), false)
            } else {
                viewModel.watchProgressRepository.saveProgress(viewModel.buildWatchedProgress(meta, video))
                viewModel.showMessage(viewModel.context.getString(R.string.detail_episode_marked_watched), false)
            }
        }.onFailure { viewModel.showMessage(describeError(it, viewModel.context), true) }
        viewModel.state.update { it.copy(updatingEpisodeIds = it.updatingEpisodeIds - episodeId) }
    }

    /** Gives focus back to the remembered element, if a restore is pending. */
    fun restoreFocus(
        focusState: HomeScreenFocusState,
        focusRequesters: Map<String, FocusRequester>,
        lastFocusedKey: MutableState<String?>
    ): suspend CoroutineScope.() -> Unit = restore@{
        val key = focusState.focusedKey
        // Without a pending restore flag nothing happens, even when a key is remembered.
        if (key == null || !focusState.shouldRestoreFocus) {
            return@restore
        }
        // A key with no registered requester ends the block silently.
        val requester = focusRequesters[key] ?: return@restore
        // Waits two frames before requesting focus.
        repeat(2) { withFrameNanos { } }
        // lastFocusedKey changes only when requestFocus does not throw.
        runCatching { requester.requestFocus() }.onSuccess { lastFocusedKey.value = key }
    }

    /** Loads both parts of a catalog row in parallel and returns them together. */
    fun loadCatalogRow(
        viewModel: HomeViewModel,
        catalogId: String,
        skip: Int,
        catalogType: String,
        limit: Int
    ): suspend CoroutineScope.() -> Pair<*, *> = {
        val items = async { viewModel.loadCatalogItems(catalogId, skip, catalogType, limit) }
        val details = async { viewModel.loadCatalogDetails(catalogId, catalogType) }
        Pair(items.await(), details.await())
    }
}
