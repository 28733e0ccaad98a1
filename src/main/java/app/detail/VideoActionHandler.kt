/*
 * Turns a UI callback argument into a DetailViewModel event, with kind choosing both the event and
 * the cast applied to the argument. Kind 4 instead answers a query about the current state.
 */
package app.detail

import com.alsario.tvv3.domain.model.ContentOffer
import com.alsario.tvv3.domain.model.Video

class VideoActionHandler(
    val viewModel: DetailViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> viewModel.onEvent(ToggleEpisodeWatched(p1 as Video))
            1 -> viewModel.onEvent(MarkSeasonWatchedEvent(p1 as Int))
            2 -> viewModel.onEvent(MarkSeasonUnwatchedEvent(p1 as Int))
            3 -> viewModel.onEvent(MarkPreviousEpisodesWatched(p1 as Video))
            4 -> {
                val selectedSeason = p1 as Int
                val state = viewModel.state.value as MetaState
                val meta = state.meta

                // Kind 4 returns true only if every numbered episode of the season is completed in
                // watchProgress or listed in watchedEpisodes. For example, season 2 with (2,1)
                // completed and (2,2) watched gives true, and a season with no such episodes gives
                // false.
                val episodes = meta?.videos?.filter { it.season?.toInt() == selectedSeason && it.episode != null }.orEmpty()
                if (episodes.isEmpty()) return false

                return episodes.all { video ->
                    val season = video.season ?: return@all false
                    val episode = video.episode ?: return@all false
                    val key = season to episode
                    val progress = state.watchProgress[key]
                    progress?.isCompleted() == true || key in state.watchedEpisodes
                }
            }
            5 -> viewModel.onEvent(OnOfferPurchased(p1 as ContentOffer))
            else -> viewModel.onEvent(SeasonSelectedEvent(p1 as Int))
        }
        // Every event kind returns Unit; only kind 4 returns a Boolean.
        return Unit
    }
}
