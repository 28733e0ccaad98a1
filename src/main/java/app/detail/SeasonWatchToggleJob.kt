/*
 * Marks or unmarks every episode of one season of a Meta in a single batch, run as a suspend
 * function that receives a CoroutineScope. Both branches pick the season's episodes whose watched
 * status differs from the target, then add their keys to the state's watched set. They then call
 * the watch-progress repository, remove those keys again and show a success or error message. Each
 * path shown ends by setting the view model's isBusy back to false.
 */
package app.detail

import android.util.Log
import app.error.messageForThrowable
import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The watched flag picks the branch: true marks the season's unwatched episodes as watched, false
 * removes the watched ones from history.
 */
internal class SeasonWatchToggleJob(
    private val season: Int,
    private val watched: Boolean,
    private val viewModel: DetailViewModel,
    private val meta: Meta,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (watched) {
            false -> {
                val episodes = meta.videos
                    .filter { it.season == season && it.episode != null }
                    .filter {
                        // An episode counts as watched when its progress entry is completed or its
                        // season/episode pair is in watchedEpisodes. The non-null assertions hold
                        // because the first filter kept only videos with a non-null episode whose
                        // season equals the non-null season.
                        val progress = viewModel.state.value.episodeProgress[it.season!! to it.episode!!]
                        progress?.isCompleted() == true || viewModel.state.value.watchedEpisodes.contains(it.season!! to it.episode!!)
                    }
                // When no episode qualifies, only an informational message is shown and the
                // watched set is never touched.
                if (episodes.isEmpty()) {
                    viewModel.showMessage(viewModel.context.getString(R.string.detail_no_watched_episodes), isError = false)
                    viewModel.isBusy = false
                    return
                }
                // Keys come from keyOf and go into a set, so duplicate keys collapse into one
                // entry.
                val episodeIds = episodes.map(viewModel::keyOf).toSet()
                // The episodes stay in `watched` only while the request is in flight.
                viewModel.state.update { state -> state.copy(watched = state.watched + episodeIds) }
                val result = runCatching {
                    val keys = episodes.map { it.season!! to it.episode!! }
                    val repository = viewModel.watchProgress
                    val imdbId = viewModel.imdbId.value
                    // prepareHistoryUpdate runs inside runCatching, so a throw there is reported
                    // the same way as a failed removal.
                    viewModel.prepareHistoryUpdate()
                    repository.removeEpisodesFromHistory(imdbId, keys)
                }
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    Log.w("MetaDetailsViewModel", "Failed to batch unmark season $season: ${failure.message}")
                }
                // The keys are removed whether or not the request failed, so the watched set loses
                // exactly the ids added before the call.
                viewModel.state.update { old -> old.copy(watched = old.watched - episodeIds) }
                if (failure != null) {
                    val message = messageForThrowable(failure, viewModel.context)
                    viewModel.showMessage(message, isError = true)
                } else {
                    // The count is the number of episodes sent; for example, three episodes
                    // unmarked puts 3 into the string's format argument.
                    viewModel.showMessage(viewModel.context.getString(R.string.detail_marked_episodes_unwatched, episodes.size), isError = false)
                }
                viewModel.isBusy = false
            }
            else -> {
                val episodes = meta.videos
                    .filter { it.season == season && it.episode != null }
                    .filter {
                        val progress = viewModel.state.value.episodeProgress[it.season!! to it.episode!!]
                        // This is the inverse test: neither completed progress nor a
                        // watchedEpisodes entry.
                        !(progress?.isCompleted() == true) && !viewModel.state.value.watchedEpisodes.contains(it.season!! to it.episode!!)
                    }
                if (episodes.isEmpty()) {
                    viewModel.showMessage(viewModel.context.getString(R.string.detail_all_episodes_watched), isError = false)
                    viewModel.isBusy = false
                    return
                }
                val episodeIds = episodes.map(viewModel::keyOf).toSet()
                // The episodes stay in `watched` only while the request is in flight.
                viewModel.state.update { state -> state.copy(watched = state.watched + episodeIds) }
                val result = runCatching {
                    // Building the progress items is inside runCatching, so a throw from
                    // createWatchedProgress also becomes the reported failure.
                    val items = episodes.map { viewModel.createWatchedProgress(meta, it) }
                    viewModel.watchProgress.saveProgressList(items)
                }
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    Log.w("MetaDetailsViewModel", "Failed to batch mark season $season as watched: ${failure.message}")
                }
                viewModel.state.update { old -> old.copy(watched = old.watched - episodeIds) }
                if (failure != null) {
                    val message = messageForThrowable(failure, viewModel.context)
                    viewModel.showMessage(message, isError = true)
                } else {
                    viewModel.showMessage(viewModel.context.getString(R.string.detail_marked_episodes_watched, episodes.size), isError = false)
                }
                viewModel.isBusy = false
            }
        }
    }
}
